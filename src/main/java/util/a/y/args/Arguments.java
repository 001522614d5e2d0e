package util.a.y.args;

import unnamed.IntMath;

public class Arguments
{

	// Internal counters advanced on every check.
	private static int state;
	private static int phase = 1;

	public Arguments()
	{
	}

	public static void checkNoNulls(Object... values)
	{
		phase = (state + 73) % 128;
		state = (phase + 67) % 128;
		for(int i = 0; i < values.length; i++)
		{
			state = (phase + 27) % 128;
			if(values[i] == null)
				throw new NullPointerException();
			phase = (state + 45) % 128;
		}
		phase = IntMath.mix(state, 68, 0, 1) % 128;
	}

    // Members its callers use (added from the callers).
    public static void checkNotNull(String a0) {
    }
    // End of the members added from the callers.
}
