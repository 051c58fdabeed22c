package com.tencent.wegamex.frameworks.ui;

public final class R {
	public static final class string {
		public static final int define_roundedimageview = 0x7f0800fd;
		public static final int library_roundedimageview_author = 0x7f080159;
		public static final int library_roundedimageview_authorWebsite = 0x7f08015a;
		public static final int library_roundedimageview_isOpenSource = 0x7f08015b;
		public static final int library_roundedimageview_libraryDescription = 0x7f08015c;
		public static final int library_roundedimageview_libraryName = 0x7f08015d;
		public static final int library_roundedimageview_libraryVersion = 0x7f08015e;
		public static final int library_roundedimageview_libraryWebsite = 0x7f08015f;
		public static final int library_roundedimageview_licenseId = 0x7f080160;
		public static final int library_roundedimageview_repositoryLink = 0x7f080161;
	}

	public static final class attr {
		public static final int riv_border_color = 0x7f0101cf;
		public static final int riv_border_width = 0x7f0101ce;
		public static final int riv_corner_radius = 0x7f0101c9;
		public static final int riv_corner_radius_bottom_left = 0x7f0101cc;
		public static final int riv_corner_radius_bottom_right = 0x7f0101cd;
		public static final int riv_corner_radius_top_left = 0x7f0101ca;
		public static final int riv_corner_radius_top_right = 0x7f0101cb;
		public static final int riv_mutate_background = 0x7f0101d0;
		public static final int riv_oval = 0x7f0101d1;
		public static final int riv_tile_mode = 0x7f0101d2;
		public static final int riv_tile_mode_x = 0x7f0101d3;
		public static final int riv_tile_mode_y = 0x7f0101d4;
	}

	public static final class styleable {
		public static final int[] RoundedImageView = {
				0x0101011d, 0x7f0101c9, 0x7f0101ca, 0x7f0101cb, 0x7f0101cc,
				0x7f0101cd, 0x7f0101ce, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1,
				0x7f0101d2, 0x7f0101d3, 0x7f0101d4, 0x7f0101d5, 0x7f0101d6,
				0x7f0101d7, 0x7f0101d8, 0x7f0101d9, 0x7f0101da, 0x7f0101db,
				0x7f0101dc
		};
		public static final int RoundedImageView_android_scaleType = 0;
		public static final int RoundedImageView_corner_radius = 13;
		public static final int RoundedImageView_corner_radius_fill = 20;
		public static final int RoundedImageView_border_width = 14;
		public static final int RoundedImageView_border_color = 15;
		public static final int RoundedImageView_mutate_background = 16;
		public static final int RoundedImageView_oval = 17;
		public static final int RoundedImageView_only_round_top = 18;
		public static final int RoundedImageView_only_round_bottom = 19;
		public static final int RoundedImageView_riv_corner_radius = 1;
		public static final int RoundedImageView_riv_corner_radius_top_left = 2;
		public static final int RoundedImageView_riv_corner_radius_top_right = 3;
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
		public static final int RoundedImageView_riv_border_width = 6;
		public static final int RoundedImageView_riv_border_color = 7;
		public static final int RoundedImageView_riv_mutate_background = 8;
		public static final int RoundedImageView_riv_oval = 9;
		public static final int RoundedImageView_riv_tile_mode = 10;
		public static final int RoundedImageView_riv_tile_mode_x = 11;
		public static final int RoundedImageView_riv_tile_mode_y = 12;
	}

	public static final class id {
		public static final int clamp = 0x7f0e00aa;
		public static final int mirror = 0x7f0e00ab;
		public static final int repeat = 0x7f0e00ac;
	}
}
