/*
 * Buffers events in a list until initialize sets up the SQLite helper; from then on add inserts
 * rows directly, and flushMemoryEvents moves the buffered events over. Reads return the oldest
 * rows by id, and remove deletes rows by id. Every public method synchronizes on the store, so
 * buffering, flushing and inserting never interleave. ensureOpen reopens the database whenever it
 * is missing or closed.
 */
package com.appodeal.ads

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.appodeal.ads.services.stack_analytics.event_service.StackEvent

import org.json.JSONObject

/**
 * The event log's store: events wait in memory until initialize opens the SQLite table events
 * (id, JSON data), then they are written there.
 */
internal class EventStore {

    val memoryEvents = mutableListOf<Map<String, Any>>()

    lateinit var database: SQLiteDatabase

    private var helper: SQLiteOpenHelper? = null

    /**
     * Readiness is marked by the helper, not the database, so add writes to SQLite as soon as
     * initialize has set the helper.
     */
    fun isInitialized(): Boolean = helper != null

    @Synchronized
    fun initialize(context: Context, onReady: () -> Unit) {
        helper = object : SQLiteOpenHelper(context, "stack_events.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) =
                db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)")

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // Opening the database here runs onCreate on first use, so the table exists before onReady
        // runs.
        ensureOpen()
        onReady()
    }

    @Synchronized
    fun ensureOpen() {
        if (!::database.isInitialized || !database.isOpen) {
            // Before initialize, helper is null and checkNotNull throws IllegalStateException.
            database = checkNotNull(helper) { "EventStore is not initialized" }.writableDatabase
        }
    }

    @Synchronized
    fun add(event: Map<String, Any>) {
        // Events added before initialize stay in memoryEvents until flushMemoryEvents inserts
        // them.
        if (isInitialized()) insert(event) else memoryEvents.add(event)
    }

    @Synchronized
    fun flushMemoryEvents() {
        memoryEvents.forEach(::insert)
        memoryEvents.clear()
    }

    // The oldest events first.
    @Synchronized
    fun getRequestEvents(limit: Long): List<StackEvent> {
        ensureOpen()
        // For example, a limit of 3 over ids 5, 9, 12 and 20 returns rows 5, 9 and 12.
        return database.rawQuery("SELECT id, data FROM events ORDER BY id LIMIT ?", arrayOf(limit.toString())).use {
            generateSequence { if (it.moveToNext()) StackEvent(it.getLong(0), it.getString(1)) else null }.toList()
        }
    }

    @Synchronized
    fun remove(ids: List<Long>) {
        ensureOpen()
        // One placeholder is built per id: ids [4, 7] give "id IN (?, ?)" with the arguments "4"
        // and "7".
        database.delete("events", "id IN (${ids.joinToString { "?" }})", ids.map { it.toString() }.toTypedArray())
    }

    private fun insert(event: Map<String, Any>) {
        ensureOpen()
        // The map is serialized through JSONObject, so its values must be types org.json can hold.
        database.insert("events", null, ContentValues().apply { put("data", JSONObject(event).toString()) })
    }
}
