// Stand-in for the ad SDK's ad transformer: a task result is mapped by the mapper it is handed.
package com.applovin.impl.sdk.ad

import com.applovin.impl.AdTaskResult

import functional.Mapper

class AdTransformer {
    companion object {
        fun transform(mapper: Mapper, result: AdTaskResult): Any = mapper.apply(result)
    }
}
