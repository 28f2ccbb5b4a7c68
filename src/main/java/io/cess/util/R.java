package io.cess.util;

public final class R{
	private R(){
	}

	public static final class string{
		private string(){
		}

		public static final int action_settings=0x7f100027;
		public static final int hello_world=0x7f1000c9;
	}

	public static final class dimen{
		private dimen(){
		}

		public static final int activity_horizontal_margin=0x7f07004b;
		public static final int activity_vertical_margin=0x7f07004c;
	}
}
