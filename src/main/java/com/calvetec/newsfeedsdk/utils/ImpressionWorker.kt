package com.calvetec.newsfeedsdk.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.AdConfig
import app.model.ImpressionTracker

/**
 * The background "ImpressionsWork" ImpressionScheduler queues: uploads the post impressions noted
 * since the last upload.
 */
class ImpressionWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        ImpressionTracker().addPostImpressions(applicationContext, AdConfig.adKey)
        return Result.success()
    }
}
