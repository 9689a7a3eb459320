/*
 * Empty public class with no fields, constructors or methods.
 */
package com.jaldevan;

public class DataBindingTriggerClass {
}
