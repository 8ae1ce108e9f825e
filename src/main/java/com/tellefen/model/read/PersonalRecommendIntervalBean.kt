package com.tellefen.model.read

/**
 * 精品推荐间隔
 */
class PersonalRecommendIntervalBean
