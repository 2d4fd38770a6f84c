package com.calvetec.newsfeedsdk.customview

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

/**
 * Holds only a page list, which must be assigned before it is read.
 */
class CryptoNewsView protected constructor() : LinearLayout(null),
    LifecycleObserver {
    lateinit var fragmentList: ArrayList<Fragment>
}
