/*
 * Marker interfaces with no members that give media timeline values a type.
 */
package source

/**
 * What a media source knows of one period of its timeline.
 */
interface PeriodInfo

interface TimelineSource
