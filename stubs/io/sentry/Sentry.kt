// Stand-in for the crash-report SDK's lifecycle hook type.
package io.sentry

interface LifecycleHook
