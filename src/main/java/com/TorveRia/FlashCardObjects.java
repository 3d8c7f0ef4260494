/*
 * Mutable holder of three public String fields, each null until assigned.
 */
package com.TorveRia;

public class FlashCardObjects {
	
	public String StrWL = null;
	public String StrEnglish = null;
	public String StrOtherLanguage = null;

}
