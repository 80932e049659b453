/*
 * Declares InfoDialog as an empty class with no fields or methods.
 */
package com.eldetec.digikhata.activity.inventory;

public class InfoDialog {
}
