/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.renlevan.mobile.apientity;

public class UpdateProductObject {
}
