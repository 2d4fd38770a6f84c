package app.di.module

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the activity whose view models the component creates.
 */
class ActivityModule(val activity: AppCompatActivity)
