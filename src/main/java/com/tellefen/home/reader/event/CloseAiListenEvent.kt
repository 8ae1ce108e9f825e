package com.tellefen.home.reader.event

/**
 * 功能描述: 关闭Ai听书
 */
class CloseAiListenEvent
