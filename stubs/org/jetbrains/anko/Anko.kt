// Stand-in for anko: starting an activity with extras, and setting a view's size.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Other types are silently dropped here, unlike Anko, which throws for an unsupported
        // extra type.
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            null -> intent.putExtra(key, null as String?)
        }
    }
    startActivity(intent)
}

object b {
    /** Sets the width and the height of the layout params to px. */
    @JvmStatic
    fun a(lp: ViewGroup.LayoutParams, px: Int) {
        lp.width = px
        lp.height = px
    }
}
