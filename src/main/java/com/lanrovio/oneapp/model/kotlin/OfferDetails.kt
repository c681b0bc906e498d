/*
 * Mutable holder of offer display fields; no property has a Gson annotation.
 */
package com.lanrovio.oneapp.model.kotlin

class OfferDetails {
        var url:String? = null
        var title:String? = null
        var subTitle:String? = null
        var banner:Int? = null
        var descriptionList:List<String>? = null
        var actionName:String? = null
}
