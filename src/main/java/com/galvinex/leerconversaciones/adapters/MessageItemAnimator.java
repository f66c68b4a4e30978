/*
 * Adds nothing to DefaultItemAnimator, so rows animate with its default effects.
 */
package com.galvinex.leerconversaciones.adapters;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class MessageItemAnimator extends DefaultItemAnimator {
}
