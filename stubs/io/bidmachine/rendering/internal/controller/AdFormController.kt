// Stand-in for the bidding SDK's ad form controller.
package io.bidmachine.rendering.internal.controller

import android.view.View

import com.appodeal.ads.logCall

import io.bidmachine.rendering.internal.adform.BaseAdForm

class AdFormController {
    companion object {
        fun onAdFormClick(form: BaseAdForm, view: View?) = logCall("AdFormController", "onAdFormClick", form, view)
    }
}
