package com.calvetec.newsfeedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the news detail layout (NewsDetailBinding), placeable from layouts.
 */
class ExtendedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
