package com.tellefen.model.read

/**
 * 精品推荐底部
 */
class PersonalRecommendFooterBean
