// Stand-in for the bidding SDK's ad form.
package io.bidmachine.rendering.internal.adform

class BaseAdForm
