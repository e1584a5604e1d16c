/*
 * Implements many unrelated callback interfaces in one object, each override forwarding its
 * arguments to whatever target holds. kind is consulted only in handle and in the one-argument
 * invoke, where it decides the target's type. Every other override casts target to one fixed type,
 * so the target given at construction must match the interface this instance is registered under.
 * onCommitContent turns content committed by an input method into a ClipData payload, optionally
 * carrying read-permission info, and passes it to the target view's receive-content path.
 */
package app.listeners

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.Display
import android.view.View
import android.view.inputmethod.InputConnection

import callbacks.EventCallback

import com.applovin.impl.AdTaskResult
import com.applovin.impl.sdk.ad.AdTransformer
import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded
import com.appodeal.ads.regulator.ConsentFormDismissed
import com.appodeal.ads.regulator.ConsentFormFailure
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormDismissedListener
import com.appodeal.consent.OnConsentFormLoadFailureListener
import com.ethiograde11.books.ConsentDismissListener
import com.ethiograde11.books.MainActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.DeferredAdsReference
import com.google.android.gms.internal.ads.InternalChecks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import compat.TouchExplorationListener

import deferred.DeferredHolder

import functional.Mapper

import inputmethod.InputContentInfoWrapper

import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.exoplayer.PlayerEventHelper
import io.bidmachine.media3.exoplayer.PlayerImpl
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DrmSessionErrors
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.offline.DownloadManager
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.sentry.LifecycleHook

import kotlin.jvm.functions.Function0

import org.bidon.sdk.config.InitializationCallback

import platform.PlatformContentInfoBuilder

import results.ResultCallback

import v4.DeferredHandler
import v4.Provider

import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilderCompat
import viewcompat.ViewCompatHelper

class MultiCallbackListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : TouchExplorationListener,
    Mapper,
    OnUserEarnedRewardListener,
    InitializationCallback,
    OnConsentFormDismissedListener,
    LifecycleHook,
    OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    DeferredHandler,
    EventCallback,
    ListenerSet.Event,
    ListenerSet.IterationFinishedEvent,
    Consumer,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener {

    /**
     * Kind 11 treats target as a DeferredAdsReference and any other kind as a DeferredHolder. Both
     * pass the provided value to InternalChecks.verify, then clear their reference.
     */
    override fun handle(provider: Provider) {
        when (kind) {
            11 -> (target as DeferredAdsReference).run {
                InternalChecks.verify(provider.get())
                // The reference is cleared only after verify returns. If verify throws, the
                // reference stays set.
                reference.set(null)
            }

            else -> (target as DeferredHolder).run {
                InternalChecks.verify(provider.get())
                reference.set(null)
            }
        }
    }

    /**
     * The exception is fixed in target and the dispatcher arrives as the argument, so the same
     * error is delivered to whichever dispatcher is passed in.
     */
    override fun accept(t: Any?) {
        DrmSessionErrors.dispatchError(target as Exception, t as DrmSessionEventListener.EventDispatcher)
    }

    override fun apply(obj: Any?): Any {
        // Both the mapper and the AdTaskResult are cast unchecked, so a wrong type throws
        // ClassCastException instead of returning a value.
        return AdTransformer.transform(target as Mapper, obj as AdTaskResult)
    }

    /**
     * Returns false when the read-permission request throws. Otherwise it returns whether
     * performReceiveContent on the target view yields null. For example, with the grant bit set on
     * API 24 the permission step is skipped, and no content-info extra is added.
     */
    fun onCommitContent(
        inputContentInfoCompat: InputContentInfoWrapper,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val osVersion = Build.VERSION.SDK_INT
        var opts = opts
        // The grant-read-URI-permission flag is honoured only from API 25. If the permission
        // request throws, the commit is rejected with false.
        if (osVersion >= Build.VERSION_CODES.N_MR1 && flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val inputContentInfo = inputContentInfoCompat.impl.getInputContentInfo()
            // The caller's Bundle is copied rather than modified, and a fresh one is created when
            // none was given, before the content info is stored under the androidx key.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        val contentInfo = inputContentInfoCompat.impl
        // The clip holds the description plus a single item for the content URI. The link URI is
        // set separately through the builder.
        val data = ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.getContentUri()))

        val builder: ContentInfoBuilder
        // API 31+ uses the platform builder and older releases fill a compat builder. Both use
        // the input-method source.
        if (osVersion >= Build.VERSION_CODES.S) {
            builder = PlatformContentInfoBuilder(data, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = ContentInfoBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD
        }
        // The link URI and extras are applied after the branch, so both builder kinds receive
        // them. opts may still be null here when no permission was requested.
        builder.setLinkUri(contentInfo.getLinkUri())
        builder.setExtras(opts)
        val payload = builder.build()

        // target must be a View. The payload built above is the only content passed on.
        return ViewCompatHelper.performReceiveContent(target as View, payload) == null
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Adaptive-selection requests are served by the RandomTrackSelection.Factory held in
        // target, through its static createSelection.
        return RandomTrackSelection.Factory.createSelection(target as RandomTrackSelection.Factory, definition)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        // target supplies the ExtractorsFactory, and the player id is passed through unchanged for
        // each extractor created.
        return ProgressiveMediaSource.Factory.createExtractor(target as ExtractorsFactory, playerId)
    }

    /**
     * kind decides what target holds: tracks, selection parameters, audio attributes, device info,
     * a cue group, the player itself for media metadata, metadata, or a video size. Any other
     * kind, such as 15, treats target as a List.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            14 -> SimpleBasePlayer.notifyTracksChanged(target as Tracks, listener as Player.Listener)
            16 -> PlayerEventHelper.notifyTrackSelectionParameters(target as TrackSelectionParameters, listener as Player.Listener)
            17 -> PlayerEventHelper.notifyAudioAttributes(target as AudioAttributes, listener as Player.Listener)
            18 -> PlayerImpl.notifyDeviceInfo(target as DeviceInfo, listener as Player.Listener)
            19 -> PlayerImpl.notifyCues(target as CueGroup, listener as Player.Listener)
            20 -> PlayerImpl.notifyMediaMetadata(target as PlayerImpl, listener as Player.Listener)
            21 -> PlayerImpl.notifyMetadata(target as Metadata, listener as Player.Listener)
            22 -> PlayerImpl.notifyVideoSize(target as VideoSize, listener as Player.Listener)
            else -> PlayerImpl.notifyCueList(target as List<*>, listener as Player.Listener)
        }
    }

    override fun invoke(player: Any?, flags: FlagSet) {
        // The player, the listener and the event flags are forwarded as they are. kind is not
        // consulted here.
        SimpleBasePlayer.notifyEvents(target as SimpleBasePlayer, player as Player.Listener, flags)
    }

    override fun onConsentFormDismissed(error: ConsentManagerError?) {
        (target as ResultCallback).let {
            // A non-null error becomes a ConsentFormFailure result. Null means the form closed
            // normally and yields the shared ConsentFormDismissed instance.
            if (error != null) {
                it.onResult(ConsentFormFailure(error))
            } else {
                it.onResult(ConsentFormDismissed.INSTANCE)
            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.onDisplayChanged(target as VideoFrameReleaseHelper, display)
    }

    override fun onConsentFormLoadFailure(error: ConsentManagerError?) {
        // A load failure is forwarded as a dismissal carrying the error, so the dismissal listener
        // in target handles both outcomes.
        ConsentManager.notifyFormDismissed(target as OnConsentFormDismissedListener, error)
    }

    override fun onConsentInfoUpdateSuccess() {
        // Each successful update asks UserMessagingPlatform to load and show the form if required,
        // using a new ConsentDismissListener every time.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as MainActivity, ConsentDismissListener())
    }

    override fun onFinished() {
        (target as Function0<*>).invoke()
    }

    override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        // All three byte counts reach the downloader in target unchanged.
        ProgressiveDownloader.onCacheProgress(target as ProgressiveDownloader, contentLength, bytesCached, newBytesCached)
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        // The watcher and the bitmask of unmet requirements are forwarded to the DownloadManager
        // held in target.
        DownloadManager.onRequirementsChanged(target as DownloadManager, requirementsWatcher, notMetRequirements)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // The reward item goes to the rewarded callback in target through the static
        // onRewardEarned helper.
        UnifiedAdmobRewarded.onRewardEarned(target as UnifiedRewardedCallback, rewardItem)
    }
}
