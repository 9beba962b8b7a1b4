/*
 * Plain holder for one particle: the constructor sets position, velocity and visibility and zeroes
 * timer, while pose, frameIndex, drawFlags and spriteIndex keep their 0 defaults.
 */
package unnamed;

public final class Particle
{

    public int posX = 0;
    public int posY = 0;
    public boolean visible = true;
    public int timer = 0;
    public int velocityX = 0;
    public int velocityY = 0;
    public int pose = 0;
    public int frameIndex = 0;
    public int drawFlags = 0;
    public int spriteIndex = 0;

    public Particle(int x, int y, int numVelocityX, int numVelocityY, boolean visible)
    {
        this.timer = 0;
        this.posX = x;
        this.posY = y;
        this.visible = visible;
        this.velocityX = numVelocityX;
        this.velocityY = numVelocityY;

    }
}
