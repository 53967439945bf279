/*
 * Reuses the base splash for Japan; this initializer replaces its feed, cache file and title
 * before onCreate.
 */
package com.meldevia.otakuconecctionjapon;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;

public class SplashActivityjapon extends SplashActivityanimeymanga {
	{
		RSSFEEDURL = "http://anime.es/category/japon/feed/";
		fileName = "JAPON.td";
		alertTitle = "Otaku Conecction Japon";
	}
}
