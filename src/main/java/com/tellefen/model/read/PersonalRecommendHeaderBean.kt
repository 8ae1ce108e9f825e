package com.tellefen.model.read

/**
 * 精品推荐头部
 */
class PersonalRecommendHeaderBean
