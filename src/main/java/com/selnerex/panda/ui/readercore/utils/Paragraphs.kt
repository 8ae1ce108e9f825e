package com.selnerex.panda.ui.readercore.utils

/**
 * The paragraph whose text range [start, end) holds offset, or null when none does.
 */
fun List<Paragraph>.getParagraph(offset: Int): Paragraph? =
    firstOrNull { offset >= it.start && offset < it.end }
