package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlayerStats
{
	
	public String name;
	public int coins;
	public int lives;
	public int timeLimit;
	public int armor;
	public int health;
	public int maxHealth;
	public int level;
	public int deaths;
	public int[] scoreMultipliers = {0,1,2,3,5,6,11};
	public int difficulty;
	public int ammo;
	
	private Particle animation = null;
		
	public PlayerStats()
	{
		level = 0;
		coins = 0;
		deaths = 0;
		name = "Tom";
		health = 0;
		armor = 0;
		difficulty = 1;
		maxHealth = 500;
		timeLimit = 1000;
		lives = 10; //start with 10 lives
		ammo = 10;
		// Overwrites slot 0 of the shared sprite table.
		SpriteRegistry.sprites[0] = new Sprite("/images/catanime.ika","/images/catamine.bin");
		animation = new Particle(0,0,0,0,true);
	}
	
	public final void drawFrame(int x,int y,int frameNo,Graphics g) //draws the cat animation at x,y and advances its frame
	{	
		animation.posX = x;
		animation.posY = y;
		animation.pose = frameNo; //select the pose in the sprite
		// SpriteRegistry takes its pose, frame and flags from these shared fields, so they must be
		// set right before draw.
		SpriteRegistry.currentPose = animation.pose;
		SpriteRegistry.currentFrame = animation.frameIndex;
		SpriteRegistry.currentFlags = animation.drawFlags;
		SpriteRegistry.draw(g,animation.posX,animation.posY,SpriteRegistry.sprites[animation.spriteIndex]);
		// The frame index is copied back after draw so the animation continues from there on the
		// next call.
		animation.frameIndex = SpriteRegistry.currentFrame;
	}
	
	/**
	 * Only raises values to a minimum. Health, armor, coins and level are never clamped.
	 */
	public final void clampStats() //just ensures that stats are (generally) within the range we expect
	{
		if(difficulty < 1)
			difficulty = 1;
		if(maxHealth < 100)
			maxHealth = 100;
		if(timeLimit < 10)
			timeLimit = 10;
		if(lives < 1)
			lives = 1;
		if(ammo < 1)
			ammo = 1;
	}
	
	public final String[] toStrings()
	{
		// Changes the fields themselves, so the strings show the clamped values.
		clampStats();
		String[] returnString = new String[8];
		returnString[0] = name;
		returnString[1] = "" + health;
		returnString[2] = "" + armor;
		returnString[3] = "" + difficulty;
		returnString[4] = "" + maxHealth;
		returnString[5] = "" + timeLimit;
		returnString[6] = "" + lives;
		returnString[7] = "" + ammo;
		return returnString;
	}
}
