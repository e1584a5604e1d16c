/*
 * Tests MultiCallbackListener, one object that implements many callback interfaces and sends each
 * call on to the target it wraps. An integer kind chooses between targets that share an interface.
 * Each test builds a target, invokes one callback through the listener and reads what the target
 * recorded. Together they cover deferred providers, consent results, committed input content,
 * player notifications, DRM errors and several SDK callbacks.
 */
package app.listeners

import android.content.ClipDescription
import android.net.Uri
import android.os.*
import android.view.*
import android.view.inputmethod.InputContentInfo
import app.task.TaskRunnable
import com.appodeal.ads.regulator.*
import components.DeferredProvider
import inject.Provider
import inputcontent.InputContentInfoImpl
import inputmethod.InputContentInfoWrapper
import io.bidmachine.media3.common.*
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener as Drm
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MultiCallbackListenerTest {

    // Kind defaults to 0, which the tests use wherever the callback alone decides the route.
    private fun m(t: Any, k: Int = 0) = MultiCallbackListener(t, k)

    @Test
    fun deferredValueReachesItsHolderOnce() {
        val h = deferred.DeferredHolder(1)
        val r = com.google.android.gms.internal.ads.DeferredAdsReference(1)
        // The holder and the reference (kind 11) each back a DeferredProvider. The first provide
        // stores 2, and a second provide fails with the fixed message.
        for (l in listOf(m(h), m(r, 11))) {
            val p = DeferredProvider(l)
            TaskRunnable(6, p, Provider { 2 }).run()
            assertEquals(2, p.get())
            assertEquals("provide() can be called only once.",
                assertThrows(IllegalStateException::class.java) { TaskRunnable(6, p, p).run() }.message)
        }
        // Neither target keeps a reference once the value has been delivered.
        assertNull(h.reference.get() ?: r.reference.get())
        // A null value is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TaskRunnable(6, DeferredProvider(m(h)), Provider { null }).run() }
    }

    @Test
    fun consentDismissalAndLoadFailureGiveResults() {
        val got = mutableListOf<Any>()
        val l = m(results.ResultCallback { got += it })
        val e = com.appodeal.consent.ConsentManagerError("x")
        l.onConsentFormDismissed(null)
        // Wrapping a listener in another listener still sends the failure to the same result
        // callback, as a failure that carries the original error.
        m(l).onConsentFormLoadFailure(e)
        assertSame(ConsentFormDismissed.INSTANCE, got[0])
        assertSame(e, (got[1] as ConsentFormFailure).error)
    }

    @Test
    fun commitContentReachesTheViewUnlessPermissionFails() {
        // The URI must reach the view as the first clip item, with the original info in the extras
        // under the compat key.
        val info = InputContentInfo(Uri.parse("content://a/1"), ClipDescription("", arrayOf()), null)
        var got: ContentInfo? = null
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnReceiveContentListener(arrayOf("a/b")) { _, c -> got = c; null }
        val opts = Bundle()
        fun commit(i: InputContentInfo) = m(view).onCommitContent(InputContentInfoWrapper(InputContentInfoImpl(i)), 1, opts)
        assertTrue(commit(info))
        // The options bundle passed in is left unchanged and empty.
        assertTrue(opts.isEmpty)
        assertEquals(info.contentUri, got!!.clip.getItemAt(0).uri)
        assertSame(info, got!!.extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", InputContentInfo::class.java))
        // Rebuilds the info from a parcel whose last int is overwritten and to which a binder is
        // appended. Committing this altered info must report false.
        val p = Parcel.obtain()
        info.writeToParcel(p, 0)
        p.setDataPosition(p.dataSize() - 4)
        p.writeInt(1)
        p.writeStrongBinder(Messenger(Handler(Looper.getMainLooper())).binder)
        p.setDataPosition(0)
        assertFalse(commit(InputContentInfo.CREATOR.createFromParcel(p)))
    }

    @Test
    fun playerNotificationsFollowKindAndDrmErrorReachesItsListeners() {
        var got: Any? = null
        val pl = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Player.Listener::class.java)) { _, _, a -> got = a[0]; null }
        // Each kind (14 to 22, and 9) calls a different Player.Listener method. The proxy records
        // the first argument, which must be the very value passed in.
        for ((k, t) in listOf(14 to Tracks(), 15 to listOf(1), 16 to TrackSelectionParameters(), 17 to AudioAttributes(), 18 to DeviceInfo(),
                19 to io.bidmachine.media3.common.text.CueGroup(), 20 to io.bidmachine.media3.exoplayer.PlayerImpl(), 21 to Metadata(), 22 to VideoSize(), 9 to listOf(2))) {
            m(t, k).invoke(pl)
            assertSame(t, got)
        }
        val e = Exception()
        // With the default kind, the error is forwarded to every listener in the dispatcher's
        // list.
        m(e).accept(Drm.EventDispatcher(listOf(Drm { got = it })))
        assertSame(e, got)
    }

    @Test
    fun sdkCallbacksReachTheirTargets() {
        var got: Any? = null
        val reward = com.google.android.gms.ads.rewarded.RewardItem(1, "coin")
        m(com.appodeal.ads.unified.UnifiedRewardedCallback { got = it }).onUserEarnedReward(reward)
        assertSame(reward, got)
        // A plain lambda target receives onFinished.
        m({ got = "finished" }).onFinished()
        assertEquals("finished", got)
        assertEquals("mapped", m(functional.Mapper { "mapped" }).apply(com.applovin.impl.AdTaskResult()))
        val helper = io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper()
        val display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()
        m(helper).onDefaultDisplayChanged(display)
        assertSame(display, helper.display)
        val downloads = io.bidmachine.media3.exoplayer.offline.DownloadManager()
        // The second argument, 4, ends up as the manager's unmet requirements.
        m(downloads).onRequirementsStateChanged(io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher(), 4)
        val downloader = io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader()
        // Of the three progress numbers, the first becomes content length and the second bytes
        // cached; the third is not checked.
        m(downloader).onProgress(10, 6, 2)
        assertEquals("4 10 6", "${downloads.notMetRequirements} ${downloader.contentLength} ${downloader.bytesCached}")
        val definition = io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection.Definition()
        // Factory calls return what the wrapped factory builds from the same arguments.
        val selection = m(io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection.Factory())
            .createAdaptiveTrackSelection(definition)
        assertSame(definition, (selection as io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection).definition)
        val extractors = io.bidmachine.media3.extractor.ExtractorsFactory()
        val id = io.bidmachine.media3.exoplayer.analytics.PlayerId()
        val extractor = m(extractors).createProgressiveMediaExtractor(id)
        assertEquals(listOf(extractors, id), listOf(extractor.extractorsFactory, extractor.playerId))
    }
}
