/*
 * Runs an iterative-deepening search and reports a single best result to a SearchSettings
 * listener. run() starts a DelayedCallback timer thread, then searches depth 1, 2, 3 and so on,
 * storing each completed result and its depth under the object lock. The report goes out through
 * onDepthReached on whichever comes first: the timer, a score beyond ±999999, or reaching
 * targetDepth.
 */
package com.prisafen.checkers.engine;

public class BestPosSearcher implements SearchListener, Runnable {
	SearchEngine engine;

	Position position;

	SearchResult bestResult;

	int depth;

	/**
	 * Guarded by the object lock; once it is set, later onDepthReached calls do nothing.
	 */
	boolean running = false;

	ProgressListener progress;

	boolean firstPass;

	int delay;
	
	Thread worker;
	
	/**
	 * Sleeps for a time chosen by level, then triggers the report. Levels 0 and 1 wait 50 ms and
	 * level 2 waits 100 ms, rising to 2400 ms at level 6. Higher levels wait level seconds, so 7
	 * gives 7000 ms. An interrupt skips the callback.
	 */
	class DelayedCallback implements Runnable
	{
		int level = 0;		
		SearchListener callback;
		
		public DelayedCallback(int level, SearchListener callback) 
		{
			super();
			this.level = level;
			this.callback = callback;
		}

		@Override
		public void run() 
		{
			try
			{
				if(level == 0)
					Thread.sleep(50);
				else if(level == 1)
					Thread.sleep(50);
				else if(level == 2)
					Thread.sleep(100);
				else if(level == 3)
					Thread.sleep(400);
				else if(level == 4)
					Thread.sleep(800);
				else if(level == 5)
					Thread.sleep(1400);			
				else if(level == 6)
					Thread.sleep(2400);
				else
					Thread.sleep(1000 * level);
				
				callback.onDepthReached();
			}
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}			
		}		
	}
	
	int targetDepth;
	
	SearchSettings listener;

	public BestPosSearcher(SearchEngine engine, Position position,
			ProgressListener progress, int delay, int targetDepth, SearchSettings listener)
	{
		this.engine = engine;
		this.position = position;
		this.depth = 0;
		this.bestResult = null;
		this.progress = progress;
		firstPass = true;
		this.delay = delay;
		this.targetDepth = targetDepth;
		this.listener = listener;
	}

	/**
	 * When reached through onDepthReached it runs under the lock, so it sees the latest stored
	 * result. If no depth has finished yet, it runs a depth-1 search on the calling thread, and if
	 * that search fails the listener receives null.
	 */
	public SearchResult computeBest()
	{
		if (bestResult == null)
		{
			try {
				bestResult = engine.search(position, 1, -9999999, 9999999,progress, 0, 1);
			} catch (SearchException e) {

			}
		}
		listener.onResult(bestResult, depth, progress);
		firstPass = false;
		progress.setDone(true);
		return bestResult;
	}

	@Override
	public synchronized void onDepthReached()
	{
		// The flag, under the lock, makes only the first trigger report a result.
		if (!running)
		{
			running = true;
			computeBest();
		}
	}

	@Override
	public void run() 
	{
		worker = new Thread(new DelayedCallback(delay, this));		
		worker.start();
	
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		
		progress.setProgress(100);
		
		// The loop keeps deepening after the report is made and ends only when a search returns
		// null or depth 499 is done. In shallow mode each pass searches depth 1 but still records
		// i as the depth.
		int i = 1;
		// a failed search is retried at the same depth
		while (i < 500)
		{
			try
			{
				SearchResult depthResult;
				if(engine.useShallowSearch())
				{
					depthResult = engine.search(position, 1, -9999999, 9999999, progress, 0, 1);
				}
				else
				{
					depthResult = engine.searchDeep(position, i, -9999999, 9999999, progress, 0, i);
				}
				if (depthResult != null)
				{
					synchronized (this)
					{
						bestResult = depthResult;
						depth = i;
					}
					
					// выигрыш найден
					if(Math.abs(bestResult.getScore()) > 999999)
					{
						onDepthReached();
					}

					// требуемая глубина достигнута
					if(i == targetDepth)
					{
						onDepthReached();
					}

					i++;
				}
				else
					break;
			} catch (SearchException e) {
				System.out.println("BestPosSearcher" + e.getMessage());
			}
		}
	}
}
