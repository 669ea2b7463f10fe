/*
 * Volatile fields let a search thread see a setDone made from another thread; SearchEngine polls
 * isDone at each node.
 */
package com.prisafen.checkers.engine;

/** The progress of a search; once done, the engine stops searching. */
public class ProgressListener
{
	volatile int progress;

	volatile boolean done;

	public void setProgress(int progress)
	{
		this.progress = progress;
	}

	public void setDone(boolean done)
	{
		this.done = done;
	}

	public boolean isDone()
	{
		return done;
	}
}
