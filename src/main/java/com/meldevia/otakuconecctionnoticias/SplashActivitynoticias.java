/*
 * Reuses the base splash for noticias; this initializer replaces its feed, cache file and title
 * before onCreate runs.
 */
package com.meldevia.otakuconecctionnoticias;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;

public class SplashActivitynoticias extends SplashActivityanimeymanga {
	{
		RSSFEEDURL = "http://anime.es/category/noticias/feed/";
		fileName = "NOTICIAS.td";
		alertTitle = "Otaku Conecction Noticias";
	}
}
