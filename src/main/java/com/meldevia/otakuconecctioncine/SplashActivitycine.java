/*
 * Reuses the base splash for cine; this initializer replaces its feed, cache file and title before
 * onCreate.
 */
package com.meldevia.otakuconecctioncine;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;

public class SplashActivitycine extends SplashActivityanimeymanga {
	{
		RSSFEEDURL = "http://anime.es/category/cine/feed/";
		fileName = "CINE.td";
		alertTitle = "Otaku Conecction Cine";
	}
}
