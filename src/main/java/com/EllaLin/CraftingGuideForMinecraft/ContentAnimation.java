/*
 * Has a single value, NONE, which PageLifecycleHelper.onCreate accepts and then ignores.
 */
package com.EllaLin.CraftingGuideForMinecraft;

/**
 * How a page's content appears when the page is created.
 */
public enum ContentAnimation {
	NONE
}
