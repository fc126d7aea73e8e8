/*
 * Keeps a fixed pool of 25 sprite objects in a caller-owned list and reuses them as short-lived
 * effects: touch bursts, snow, rain, faint sparkles and circles. The constructor appends the pool
 * as dead objects. A make method revives the first dead slots and gives each a random position,
 * look and heading, plus the effect code in state. moveParticleList then steps every live object
 * by that code each frame until it fades and is marked dead again. The timed makeParticle overload
 * spaces spawns with the MAKE_TIME countdown, while the other spawns at once; one Random drives
 * all variation.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;
import java.util.Random;

public class Particle {
	/**
	 * Effect codes passed to makeParticle and stored in state; MAKE_RAIN_KIRA is only a request
	 * code, since it spawns rain and kira objects that carry their own codes.
	 */
	private final int MAKE_TOUCH		= 1;
	private final int MAKE_SNOW		= 2;
	private final int MAKE_RAIN		= 3;
	private final int MAKE_KIRA		= 4;
	private final int MAKE_CIRCLE		= 5;
	private final int MAKE_RAIN_KIRA	= 6;
	
	
	/**
	 * Most objects revived per spawn call of each kind; a busy pool yields fewer.
	 */
	private final int SNOW_SIZE		= 10;
	private final int RAIN_SIZE		= 7;
	private final int KIRA_SIZE		= 2;
	private final int CIRCLE_SIZE		= 10;
	private final int MAX_PARTICLE	= 25;
	
	/**
	 * Seconds left before the timed overload may spawn again, shared by every effect kind on this
	 * instance.
	 */
	private float MAKE_TIME = 0;
	private GameInfo gInfo = null;	// 공용으로 사용되는 정보		
	
	// 객체
	private Random MyRand = new Random(); // 난수 발생

	/**
	 * Scratch reference used only while building the pool.
	 */
	private GameObject gameObject = null;
	
	private Sprite particleSpr = null;
	
	/**
	 * The same list must later be passed to the make and move methods; spawners read its first 25
	 * entries by index, so entries already in it before this call would serve as pool slots.
	 */
	public Particle(GameInfo gInfo, Sprite particleSpr, ArrayList<GameObject> particleList) {
		this.gInfo = gInfo;
		this.particleSpr = particleSpr;
	
		 
		makeParticleList(particleList);
	}
	
	// Fills the pool with dead particles that are reused later
	private void makeParticleList(ArrayList<GameObject> particleList) {
		for(int i=0; i < MAX_PARTICLE; i++) {
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(particleSpr, 0, 0, 0, 0, 16, 1);
			gameObject.dead = true;
			particleList.add(gameObject);
		}
	}

	/**
	 * When the countdown has run out this spawns one batch and restarts it, otherwise it only
	 * subtracts deltaTime, so no frame does both. For rain at deltaTime 0.016, 0.1 takes 7 frames
	 * to reach zero and the 8th spawns. MAKE_TOUCH and unknown codes do nothing and leave the
	 * countdown at zero.
	 */
	public void makeParticle(ArrayList<GameObject> particleList,
						int particleNum, float deltaTime) 
	{
		if(MAKE_TIME <= 0) {
			if(particleNum == MAKE_SNOW) {
				makeSnowParticle(particleList);
				MAKE_TIME = 0.3F;
			}
			else if(particleNum == MAKE_RAIN) {
				makeRainParticle(particleList);
				MAKE_TIME = 0.1F;
			}
			else if(particleNum == MAKE_KIRA) {
 				makeKiraParticle(particleList);
 				MAKE_TIME = 0.1F;
			}
			else if(particleNum == MAKE_CIRCLE) {
				makeCircleKiraParticle(particleList);
				MAKE_TIME = 0.2F;
			}
			else if(particleNum == MAKE_RAIN_KIRA) {
				makeRainParticle(particleList);
				makeKiraParticle(particleList);
				MAKE_TIME = 0.2F;
			}
		}
		else {
			MAKE_TIME -= deltaTime;
		}
	}
	
	/**
	 * Spawns immediately without touching MAKE_TIME; TouchX and TouchY are read only for
	 * MAKE_TOUCH.
	 */
	public void makeParticle(float TouchX, float TouchY,
						ArrayList<GameObject> particleList,
						int  particleNum)
	{
		
		
		if(particleNum == MAKE_TOUCH) {
				makeTouchParticle(TouchX, TouchY, particleList);
		}
		
		else if(particleNum == MAKE_SNOW) {
			makeSnowParticle(particleList);
		}
		else if(particleNum == MAKE_RAIN) {
			makeRainParticle(particleList);
		}
		else if(particleNum == MAKE_KIRA) {
			makeKiraParticle(particleList);
		}
		else if(particleNum == MAKE_CIRCLE) {
			makeCircleKiraParticle(particleList);
		}
		else if(particleNum == MAKE_RAIN_KIRA) {
			makeRainParticle(particleList);
			makeKiraParticle(particleList);
		}
	}
	
	/**
	 * Revives up to 6 dead objects at (x, y), each with motion 16 or 17 and a random heading so
	 * they spread from one point; unlike the other spawners it scans the whole list, not just the
	 * first 25.
	 */
	public void makeTouchParticle(float x, float y, ArrayList<GameObject> particleList)
	{
		int count = 0;
		for(int i=0; i<particleList.size(); i++) {
			if(particleList.get(i).dead == true) {
				particleList.get(i).dead = false;
				particleList.get(i).motion = MyRand.nextInt(2)+16;
				particleList.get(i).angle = MyRand.nextInt(360); 
				particleList.get(i).scalex = 1;
				particleList.get(i).scaley = 1;
				particleList.get(i).trans = 1;
			
				particleList.get(i).x = x;
				particleList.get(i).y = y;
				
				particleList.get(i).state = MAKE_TOUCH;
				
				
				if(++count >= 6) break;
			}
		}
	}
	
	/**
	 * Returns true while at least one object is alive, so the caller can tell when all have died.
	 * A live object whose code is not matched is left unchanged but still counts as alive.
	 */
	public boolean moveParticleList(ArrayList<GameObject> particleList,
							 float deltaTime)
	{
		int count = 0;
		for(int i=0; i<particleList.size(); i++) {
			if(particleList.get(i).dead == false) {
				if(particleList.get(i).state == MAKE_TOUCH) {
					moveTouchParticle(particleList.get(i), deltaTime);
				}
				else if(particleList.get(i).state == MAKE_SNOW) {
					moveSnowParticle(particleList.get(i), deltaTime);
				}
				else if(particleList.get(i).state == MAKE_RAIN) {
					moveRainParticle(particleList.get(i), deltaTime);
				}
				else if(particleList.get(i).state == MAKE_KIRA) {
					moveKiraParticle(particleList.get(i), deltaTime);
				}
				else if(particleList.get(i).state == MAKE_CIRCLE) {
					moveCircleKiraParticle(particleList.get(i), deltaTime);
				}
				
				count++;
			}
		}
		if(count > 0) { 
			return true;
		}
		else {
			return false;
		}
	}
	

	
	//--------------------------------------------------------------------------
	//MOVE
	//--------------------------------------------------------------------------
	public void moveTouchParticle(GameObject gameObject,
			   float deltaTime) {
		
		
		// Shrinks and fades by 0.03 per call, not per second, so a burst lasts a set number of
		// frames: trans goes 1, 0.97, ... and drops to zero or below on about the 34th call
		// whatever the frame rate.
		gameObject.scalex -= 0.03F;
		gameObject.scaley -= 0.03F;
		gameObject.trans -= 0.03F;
		
		if(gameObject.trans <= 0) {
			gameObject.dead = true;
		}
		else {
			// Turning 2 degrees per call while moving makes each object curl; the wrap keeps angle
			// below 360.
			gameObject.angle += 2.0f;
			if(gameObject.angle >= 360.0f) {
				gameObject.angle -= 360.0f;
			}
			gameObject.MovebyAngle(gInfo, gameObject.angle, 2.0f);
		}
	}
	
	/**
	 * Lays entries 0 to 55 in a column 5 apart in y, with x swinging up to 100 either side of 225
	 * by CosTBL2, so the list needs at least 56 entries. The index is doubled, wrapped once by
	 * 3600, used, then raised by 20: 0, 40, 120, 280, 600, 1240, 2520, then 5080 wraps to 1480.
	 * state and motion are left as they were.
	 */
	public void makeSLines(ArrayList<GameObject> particleList) {
		int y = 0;
		int of = 0;
		
		for(int i = 0; i < 56; i++) {
			of *= 2;
		
			if(of >= 3600) of -= 3600;
			particleList.get(i).dead = false;
			particleList.get(i).angle = MyRand.nextInt(360); 
			particleList.get(i).scalex = 1;
			particleList.get(i).scaley = 1;
			particleList.get(i).trans = 0.34f;
			
			particleList.get(i).x = 225+GameInfo.CosTBL2[of]*100;
			particleList.get(i).y = y;
			
			y += 5;
			of+= 20;
		}
	}
	
	//--------------------------------------------------------------------------
	//SNOW PARTICLE
	//--------------------------------------------------------------------------
	public void makeSnowParticle(ArrayList<GameObject> particleList)
	{
		// Revives up to SNOW_SIZE dead slots among the first MAX_PARTICLE at a random point in
		// 0..449 by 0..799, with motion 13 or 14.
		int count = 0;
		int[] ANI = {13, 14};	
		for(int i=0; i<MAX_PARTICLE; i++) {
			if(particleList.get(i).dead == true) {
				particleList.get(i).dead = false;
				particleList.get(i).x = MyRand.nextInt(450);
				particleList.get(i).y = MyRand.nextInt(800);
				particleList.get(i).motion = ANI[MyRand.nextInt(ANI.length)];
				particleList.get(i).frame = 3;
				// Scale is 1 - r for r in [0, 1), so it lies in (0, 1]; r = 0.3 gives 0.7. The
				// rain and circle spawners use the same formula.
				float scale = 0.5f+(0.5f - MyRand.nextFloat()*1.0f);
				particleList.get(i).scalex = scale;
				particleList.get(i).scaley = scale;
				particleList.get(i).trans = 1;
				particleList.get(i).angle = 90*2;
				particleList.get(i).speed = 45*2;
				
				particleList.get(i).state = MAKE_SNOW;
				count++;
			}
			if(count >= SNOW_SIZE) break;
		}
	}
	
	public void moveSnowParticle(GameObject gameObject,
  								 float deltaTime) 
  	{
		// Fading 0.5 per second from 1, a flake lives about 1.8 s before the 0.1 cutoff.
		if(gameObject.trans <= 0.1f) {
			gameObject.dead = true;
		}
		else { 
			
			gameObject.trans -= 0.5f * deltaTime;
			
			// Heading drifts by a random -23 to 24 degrees per second.
			gameObject.angle += (24 - MyRand.nextInt(48)) * deltaTime;
			
			// speed gains 1 to 80 and is then scaled by deltaTime, and the scaled value is kept,
			// so the next frame builds on it: from 90, adding 40 at deltaTime 0.016 moves 2.08,
			// and adding 40 again next frame moves about 0.67.
			gameObject.speed += 40 + (40 - MyRand.nextInt(80));
			gameObject.speed *= deltaTime;
			
			gameObject.MovebyAngle(gInfo, 
							  		 gameObject.angle, 
							  		 gameObject.speed);
					 						 
		}
		
	}
	
	//--------------------------------------------------------------------------
	//RAIN PARTICLE
	//--------------------------------------------------------------------------
	public void makeRainParticle(ArrayList<GameObject> particleList)
	{
		int count = 0;
		// Fills up to RAIN_SIZE of the first 25 slots with motion 18; angle is random, but
		// movement follows energy, not angle.
		for(int i=0; i<25; i++) {
			if(particleList.get(i).dead == true) {
				particleList.get(i).dead = false;
				particleList.get(i).x = MyRand.nextInt(450);
				particleList.get(i).y = MyRand.nextInt(800);
				
				particleList.get(i).motion = 18;
				particleList.get(i).frame = 0;
				
				float scale = 0.5f+(0.5f - MyRand.nextFloat()*1.0f);
				particleList.get(i).scalex = scale;
				particleList.get(i).scaley = scale;
				particleList.get(i).trans = 1;
				particleList.get(i).angle = 0 + MyRand.nextInt(360);
				
				// energy holds the movement direction
				particleList.get(i).energy = 4 - MyRand.nextInt(8)+220;
				// 80 - n for n in 0..79, so 1 to 80, scaled by deltaTime when moved.
				particleList.get(i).speed = 40 - MyRand.nextInt(80)+40;
				
				particleList.get(i).state = MAKE_RAIN;
				count++;
			}
			if(count >= RAIN_SIZE) break;
		}
	}
	
	public void moveRainParticle(GameObject gameObject,
	  								 float deltaTime) 
	{
		// Fading 1.0 per second, a drop lives about 0.9 s; the growing angle does not steer it.
		if(gameObject.trans <= 0.1f) {
			gameObject.dead = true;
		}
		else { 
			gameObject.trans -= 1.0f * deltaTime;
			
			gameObject.angle += (MyRand.nextInt(100)) * deltaTime;
			gameObject.MovebyAngle(gInfo, 
							  		 gameObject.energy,
							  		 gameObject.speed *
							  		 deltaTime);
		}
	}
	
	//--------------------------------------------------------------------------
	//KIRA PARTICLE
	//--------------------------------------------------------------------------
	public void makeKiraParticle(ArrayList<GameObject> particleList) 
	{
		int count = 0;
		for(int i=0; i<MAX_PARTICLE; i++) {
			if(particleList.get(i).dead == true) {
				particleList.get(i).dead = false;
				particleList.get(i).x = MyRand.nextInt(450);
				particleList.get(i).y = MyRand.nextInt(800);
				particleList.get(i).motion = 15;
				particleList.get(i).frame = 2;
				// Scale is 5 - 5r, in (0, 5]; trans starts at only 0.2.
				float scale = 2.5f+(2.5f - MyRand.nextFloat()*5.0f);
				particleList.get(i).scalex = scale;
				particleList.get(i).scaley = scale;
				particleList.get(i).trans = 0.2f;
				particleList.get(i).angle = 0;
				// Heading from -9 to 10 degrees (10 - n for n in 0..19).
				particleList.get(i).energy = 10 - MyRand.nextInt(20);
				particleList.get(i).speed = 18;
				particleList.get(i).state = MAKE_KIRA;
				count++;
			}
			if(count >= KIRA_SIZE) break;
		}
	}
	
	public void moveKiraParticle(GameObject gameObject,
								 float deltaTime)
	{
		if(gameObject.trans <= 0.0f) {
			gameObject.dead = true;
		}
		else { 
			// At 0.2 per second from 0.2, a sparkle lives about 1 s, moving 18 per second along
			// energy.
			gameObject.trans -= 0.2f * deltaTime;
			gameObject.MovebyAngle(gInfo, 
							  		 gameObject.energy, 
							  		 gameObject.speed *
							  		 deltaTime);
		}
	}	
	
	//--------------------------------------------------------------------------
	//CIRCLE PARTICLE
	//--------------------------------------------------------------------------
	public void makeCircleKiraParticle(ArrayList<GameObject> particleList) 
	{
		int count = 0;
		for(int i=0; i<MAX_PARTICLE; i++) {
			if(particleList.get(i).dead == true) {
				particleList.get(i).dead = false;
				particleList.get(i).x = MyRand.nextInt(450);
				particleList.get(i).y = MyRand.nextInt(800);
				// Equal chance of motion 19 frame 0 or motion 14 frame 3.
				if((MyRand.nextInt(2) == 0)) {
					particleList.get(i).motion = 19;
					particleList.get(i).frame = 0;
				}
				else {
					particleList.get(i).motion = 14;
					particleList.get(i).frame = 3;
				}
				float scale = 0.5f+(0.5f - MyRand.nextFloat()*1.0f);
				particleList.get(i).scalex = scale;
				particleList.get(i).scaley = scale;
				particleList.get(i).trans = 1.0f; 
				particleList.get(i).angle = 0;
				particleList.get(i).energy = 10 - MyRand.nextInt(20);
				particleList.get(i).speed = 10;
				particleList.get(i).state = MAKE_CIRCLE;
				count++;
			}
			if(count >= CIRCLE_SIZE) break;
		}
	}
	
	public void moveCircleKiraParticle(GameObject gameObject,
									 float deltaTime)
	{
		if(gameObject.trans <= 0.0f) {
			gameObject.dead = true;
		}
		else { 
			// Fades from 1 at 1 per second, so it lives about 1 s while drifting 10 per second.
			gameObject.trans -= 1 * deltaTime;
			gameObject.MovebyAngle(gInfo, 
							  		 gameObject.energy, 
							  		 gameObject.speed *
							  		 deltaTime);
		}
	}

}
