/*
 * A generic AsyncCell that holds a ViewBinding of type V and a OneArgFunction. Both are lateinit,
 * so each must be assigned before it is first read, or the read throws
 * UninitializedPropertyAccessException.
 */
package com.elnetra.base.ui.common.adapterasync

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import functional.OneArgFunction

class DataBoundCell<V : ViewBinding> : AsyncCell {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    lateinit var bindingInflater: OneArgFunction
    lateinit var binding: V

}
