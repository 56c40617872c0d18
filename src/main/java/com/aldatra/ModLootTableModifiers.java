/*
 * Declares a class with no fields or methods, so it does no work.
 */
package com.aldatra;

public class ModLootTableModifiers {
}
