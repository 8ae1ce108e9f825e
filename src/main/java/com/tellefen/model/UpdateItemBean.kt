/*
 * Copies annotated field values from one item into another of the same runtime class by
 * reflection. For each field, it builds getter and setter names from the field name, reads the
 * field on both objects, and writes item's value into this object when the two differ.
 */
package com.tellefen.model

import androidx.databinding.BaseObservable
import java.io.Serializable
import java.util.Locale

open class UpdateItemBean: BaseObservable(), Serializable {

    /*
    同类型时，把带UpdateAttribute注解且值不同的属性从item更新到当前对象
     */
    fun updateItemInfo(item:UpdateItemBean){
        //判断是不是同类型
        if(item.javaClass.name == javaClass.name){

            // declaredFields covers only fields declared on the exact runtime class, so annotated
            // fields declared in a superclass are not copied.
            javaClass.declaredFields.forEach { field->
                try {

                    var isFieldAttribute = false
                    field.annotations.forEach { annotation ->
                        if(annotation is UpdateAttribute){
                            isFieldAttribute = true
                        }
                    }
                    // Fields without UpdateAttribute are skipped. This return ends only the
                    // current field's pass.
                    if(!isFieldAttribute){
                        return@forEach
                    }

                    //对属性首字母大写
                    val upperFieldName = "set" + field.name.substring(0, 1).uppercase(Locale.ROOT) + field.name.substring(1)
                    // For example, field "title" gives setTitle and getTitle; a field with no
                    // matching public accessor throws, and the catch below skips that field.
                    val upperFieldNameGet = "get" + field.name.substring(0, 1).uppercase(Locale.ROOT) + field.name.substring(1)
                    //得到get方法
                    val method = javaClass.getMethod(upperFieldNameGet)
                    val thisValue = method.invoke(this)
                    // Both getters come from this object's class, which is valid because the class
                    // names were checked equal above.
                    val methodItem = javaClass.getMethod(upperFieldNameGet)
                    val itemValue = methodItem.invoke(item)
                    // The comparison uses equals, so equal values, or two nulls, cause no setter
                    // call.
                    if(thisValue != itemValue){
                        //反向得到属性方法
                        val setUpperMethod = javaClass.getMethod(upperFieldName,field.type)
                        //得到数据值
                        setUpperMethod.invoke(this,itemValue)
                    }

                } catch (e: Exception) {
                }
            }
        }
    }
}
