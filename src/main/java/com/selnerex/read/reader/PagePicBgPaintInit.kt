package com.selnerex.read.reader

import android.graphics.Paint

// Initializer for the lazily created paint of the page picture background.
val PagePicBgPaintInit = {
    Paint().apply {
        isAntiAlias = true
        // Filtering smooths the background bitmap when it is drawn scaled.
        isFilterBitmap = true
    }
}
