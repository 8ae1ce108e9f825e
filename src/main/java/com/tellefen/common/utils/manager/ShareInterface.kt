/*
 * A contract for showing a share UI for a ShareBean and reporting the chosen position through
 * setting.
 */
package com.tellefen.common.utils.manager

import android.content.Context
import com.tellefen.model.libraries.bookdetails.ShareBean

interface ShareInterface {

    fun show(mContext: Context, bean: ShareBean?, setting:((position:Int)->Unit))
}
