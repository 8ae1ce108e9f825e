/*
 * Carries the data binding build-info annotation and declares no members.
 */
package com.selnerex.panda;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
