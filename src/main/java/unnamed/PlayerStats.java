package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlayerStats
{
	
	public String name;
	public int posX;
	public int abilities;
	public int nutrition;
	public int armor;
	public int health;
	public int weight;
	public int pose;
	public int posY;
	public int[] idlePoses = {0,1,2,3,5,6,11};
	public int age;
	public int happiness;
	
	private Particle animation = null;
		
	public PlayerStats()
	{
		pose = 0;
		posX = 0;
		posY = 0;
		name = "Tom";
		health = 0;
		armor = 0;
		age = 1;
		weight = 500;
		nutrition = 1000;
		abilities = 10;
		happiness = 10;
		// Overwrites slot 0 of the shared sprite table.
		SpriteRegistry.sprites[0] = new Sprite("/images/catanime.ika","/images/catamine.bin");
		animation = new Particle(0,0,0,0,true);
	}
	
	public final void drawFrame(int x,int y,int pose,Graphics g) //draws the cat animation at x,y and advances its frame
	{	
		animation.posX = x;
		animation.posY = y;
		animation.pose = pose; //select the pose in the sprite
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
	 * Only raises values to a minimum. Health, armor, the position and the pose are never clamped.
	 */
	public final void clampStats() //just ensures that stats are (generally) within the range we expect
	{
		if(age < 1)
			age = 1;
		if(weight < 100)
			weight = 100;
		if(nutrition < 10)
			nutrition = 10;
		if(abilities < 1)
			abilities = 1;
		if(happiness < 1)
			happiness = 1;
	}
	
	public final String[] toStrings()
	{
		// Changes the fields themselves, so the strings show the clamped values.
		clampStats();
		String[] returnString = new String[8];
		returnString[0] = name;
		returnString[1] = "" + health;
		returnString[2] = "" + armor;
		returnString[3] = "" + age;
		returnString[4] = "" + weight;
		returnString[5] = "" + nutrition;
		returnString[6] = "" + abilities;
		returnString[7] = "" + happiness;
		return returnString;
	}
}
