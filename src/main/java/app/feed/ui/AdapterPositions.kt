package app.feed.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 1.2's bindingAdapterPosition for the 1.1 in the build: with one adapter per list it
 * is the adapter position.
 */
val RecyclerView.ViewHolder.bindingAdapterPosition: Int
    get() = adapterPosition
