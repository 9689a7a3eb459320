/*
 * Declares a model type with no fields or methods, so instances carry no data.
 */
package com.jaldevan.model;

public class DelearpinlocationModel {
}
