/*
 * Reuses the inherited splash screen, supplying its own feed URL, file name and alert title.
 */
package com.meldevia.otakuconecctionresenasanime;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;

public class SplashActivityresenasyanime extends SplashActivityanimeymanga {
	{
		// The instance initializer sets these after the superclass constructor finishes but before
		// onCreate can read them.
		RSSFEEDURL = "http://anime.es/category/resenasanime/feed/";
		fileName = "RESENASANIME.td";
		alertTitle = "Otaku Conecction Resenas Anime";
	}
}
