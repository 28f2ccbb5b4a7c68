package io.cess.comm;

public final class R
{
	private R()
	{
	}
	
	public static final class string
	{
		public static final int action_settings = 2131755047;
		public static final int hello_world = 2131755209;
		
		private string()
		{
		}
	}
	
	public static final class dimen
	{
		public static final int activity_horizontal_margin = 2131165259;
		public static final int activity_vertical_margin = 2131165260;
		
		private dimen()
		{
		}
	}
}
