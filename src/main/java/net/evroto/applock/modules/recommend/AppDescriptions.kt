/*
 * Maps a fixed set of package names to string resources that describe them. RecommendAdapter uses
 * the keys to choose which installed apps appear in the list, and shows the values as each row's
 * description text.
 */
package net.evroto.applock.modules.recommend

import com.applock.lockitpro.R

class AppDescriptions {
    companion object {

        // Package name of a recommended app -> string resource of its description
        val descriptions: Map<String,Int>
            get() {
                // The getter builds a new map on every access, so changes to a returned map never
                // reach later reads. Callers that look up many packages should read it once and
                // keep the reference, as setApps does.
                val map = hashMapOf<String, Int>()
                map["com.instagram.android"] = R.string.recommend_desc_Instagram
                map["com.facebook.katana"] = R.string.recommend_desc_Facebook
                map["com.twitter.android"] = R.string.recommend_desc_Twitter
                map["com.whatsapp"] = R.string.recommend_desc_WhatsApp
                map["cn.soulapp.android"] = R.string.recommend_desc_Soul
                map["com.facebook.lite"] = R.string.recommend_desc_Lite
                map["com.tumblr"] = R.string.recommend_desc_Tumblr
                map["com.pinterest"] = R.string.recommend_desc_Pinterest
                map["com.zhiliaoapp.musically"] = R.string.recommend_desc_TikTok
                map["com.snapchat.android"] = R.string.recommend_desc_Snapchat
                map["com.badoo.mobile"] = R.string.recommend_desc_Badoo
                map["net.lovoo.android"] = R.string.recommend_desc_LOVOO
                map["com.facebook.orca"] = R.string.recommend_desc_Messenger
                map["com.imo.android.imous"] = R.string.recommend_desc_imous
                map["jp.naver.line.android"] = R.string.recommend_desc_LINE
                map["com.kakao.talk"] = R.string.recommend_desc_Kakao
                map["org.telegram.messenger"] = R.string.recommend_desc_Telegram
                map["com.tencent.mm"] = R.string.recommend_desc_WeChat
                map["com.viber.voip"] = R.string.recommend_desc_Viber
                map["com.discord"] = R.string.recommend_desc_Discord
                map["com.yahoo.mobile.client.android.mail"] = R.string.recommend_desc_Yahoo_mail
                // This is a HashMap, so its iteration order means nothing; the order on screen
                // comes from the adapter's sort.
                return map
            }
    }
}
