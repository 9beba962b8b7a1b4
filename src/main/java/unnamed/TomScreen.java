/*
 * Runs a menu-driven screen for a character whose stats live in Background.tom. Each paint call
 * draws the room background, then the character offset by the room scroll, then one overlay chosen
 * by the integer state: a scrolling menu, a free-view frame, a stat sheet or a timed message.
 * keyPressed moves selectedIndex or, on confirm, switches state and changes the shared stats,
 * usually through showMessage, which remembers which submenu to return to. pointerPressed turns
 * touches into the same key codes, so touch and key input follow one path.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import org.ixsara.core.GameConfig;
import org.ixsara.core.GameScreen;
import org.ixsara.fninja.Background;

public final class TomScreen extends GameScreen {

	// Menu
	private int selectedIndex = 0;
	private String[] items = null;
	/**
	 * The main menu indexes map in keyPressed to states 1, 4, 5, 3, 2 and 6. The last entry sets
	 * GameConfig.state to 2, so the order here must match that switch.
	 */
	private String[] mainMenuItems = { "Обзор", "Кормление", "Играть", "Говорить", "О Томе", "Комнаты", "Назад" };

	private String[] foodItems = { "Молоко", "Рыба", "Креветки", "Чипсов", "Мороженое", "Назад" };

	private String[] playItems = { "Надеть очки", "Мяч", "Назад" };

	private String[] talkItems = { " Хочу есть", " Папа", " Мама", " Обними меня", " Поцелуй меня", "Назад" };

	private String[] roomItems = { "Спальня", "Гостиная", "Назад" };

	/**
	 * 0 is the main menu, 1 free view, 2 stat sheet, 3 talk, 4 food, 5 play, 6 rooms and 7 a timed
	 * message.
	 */
	private int state = 0;

	/**
	 * paint compares the clock with this value and re-picks the position and pose once 20 s have
	 * passed since the last pick.
	 */
	public static long lastTick = 0;
	private static long now = 0;
	/**
	 * This is the x of the first menu item. drawMenu eases it each frame toward the value that
	 * centres the selected item.
	 */
	private int scrollOffset = 320;
	private int frame = 0;

	private String nameLabel = "Имя: Том";
	private String genderLabel = "Пол:";
	private String hairLabel = "Волосы: ";
	private String ageLabel = "Возраст: ";
	private String weightLabel = "Вес: ";
	private String nutritionLabel = "Питание: ";
	private String abilitiesLabel = "Способности: ";
	private String happinessLabel = "Счастье: ";


	// Movement
	private static int moveDirection = 0;

	// Sounds
	private SoundPlayer eatPlayer = null;
	/**
	 * A new player is created on every talk selection and stored here. Only talk items play
	 * sounds.
	 */
	private SoundPlayer babaPlayer = null;
	private SoundPlayer mamaPlayer = null;
	private SoundPlayer baobaoPlayer = null;
	private SoundPlayer qinqinPlayer = null;

	/**
	 * Indexed by the talk menu's selectedIndex from 0 to 4, so it must stay parallel to talkItems.
	 */
	private String[] soundPaths = new String[] { "/images/eat.wav", "/images/baba.wav", "/images/mama.wav", "/images/baobao.wav", "/images/qinqin.wav" };

	/**
	 * The timer counts paint calls, not milliseconds. With a duration of 20 the text shows on
	 * frames 1 to 19, and on frame 20 the state switches back.
	 */
	private int messageTimer = 0;
	private int messageDuration = 20;
	private int returnState = 0;
	private String message = "";

	public final void paint(Graphics g) {
		now = System.currentTimeMillis();
		// Picks new values every 20 s, using the clock as the source. posX falls in [80, width -
		// 81]. For an image 480 wide: 80 + now % 320, so 80..399. The image must be wider than 160
		// or the modulo fails.
		if ((now - lastTick) > 20000) {
			lastTick = now;
			Background.tom.posX = 80 + (int) (now % (Background.image.getWidth() - 160));
			// idlePoses must not be empty, or the modulo divides by zero.
			Background.tom.pose = Background.tom.idlePoses[(int) (now
			% Background.tom.idlePoses.length)];
		}
		// The background goes first, then the character, then the overlay, so menus and text are
		// drawn on top.
		Background.drawBackground(g);
		// Adding scrollX makes the character move with the scrolled background.
		Background.tom.drawFrame((Background.tom.posX + Background.scrollX), Background.tom.posY,
		Background.tom.pose, g);
		switch (state) {
			case 0:
				// items is reassigned on every paint so that keyPressed clamps selectedIndex
				// against the menu now on screen.
				items = mainMenuItems;
				drawMenu(g);
				break;
			case 1:
				// Draws four corner brackets inset 20 px with 60 px arms.
				g.setColor(0xcccccc);
				g.drawLine(20, 20, 20, 80);
				g.drawLine(20, 20, 80, 20);
				g.drawLine((GameConfig.screenWidth - 20), 20, (GameConfig.screenWidth - 20), 80);
				g.drawLine((GameConfig.screenWidth - 20), 20, (GameConfig.screenWidth - 80), 20);
				g.drawLine(20, (GameConfig.screenHeight - 20), 20, (GameConfig.screenHeight - 80));
				g.drawLine(20, (GameConfig.screenHeight - 20), 80, (GameConfig.screenHeight - 20));
				g.drawLine((GameConfig.screenWidth - 20), (GameConfig.screenHeight - 20), (GameConfig.screenWidth - 20), (GameConfig.screenHeight - 80));
				g.drawLine((GameConfig.screenWidth - 20), (GameConfig.screenHeight - 20), (GameConfig.screenWidth - 80), (GameConfig.screenHeight - 20));
				switch (moveDirection) {
					case 0:
						return;
					case 1:
						Background.scrollX += 4;
						break;
					case 2:
						Background.scrollX -= 4;
						break;
				}
				break;
			case 2:
				// Runs before any value is read, so the sheet shows stats after clampStats.
				Background.tom.clampStats();
				// Row n sits at lineHeight * n. With a 16 px font, rows are 19 apart and happiness
				// lands at y = 133.
				int lineHeight = GameConfig.font.getHeight() + 3;
				TextRenderer.drawText(nameLabel, 10, 0, Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(genderLabel + " Мужской", 10, 0
				+ lineHeight, Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(hairLabel + "Рыжий", 10, 0 + (lineHeight << 1), Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(ageLabel + Background.tom.age
				+ " ", 10, 0
				+ (lineHeight * 3), Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(weightLabel + Background.tom.weight + " Кг", 10, 0 + (lineHeight << 2), Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(nutritionLabel + Background.tom.nutrition, 10, 0 + (lineHeight * 5), Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(abilitiesLabel + Background.tom.abilities, 10, 0 + (lineHeight * 6), Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				TextRenderer.drawText(happinessLabel + Background.tom.happiness, 10, 0 + (lineHeight * 7), Graphics.LEFT | Graphics.TOP, 0xffffff, 0, g);
				// This bottom-right label is the area pointerPressed treats as "back" in this
				// state.
				TextRenderer.drawText("Назад", GameConfig.screenWidth - 10, GameConfig.screenHeight - 10, Graphics.RIGHT | Graphics.BOTTOM, 0xffffff, 0, g);
				break;
			case 3:
				items = talkItems;
				drawMenu(g);
				break;
			case 4:
				items = foodItems;
				drawMenu(g);
				break;
			case 5:
				items = playItems;
				drawMenu(g);
				break;
			case 6:
				items = roomItems;
				drawMenu(g);
				break;
			case 7:
				// No menu is drawn and items keeps the previous menu while the message shows.
				messageTimer++;
				if (messageTimer < messageDuration) {
					TextRenderer.drawText(message, GameConfig.screenWidth / 2, GameConfig.screenHeight * 3 / 4, Graphics.HCENTER | Graphics.TOP, 0xffffff, 0, g);
				} else {
					state = returnState;
				}
				break;
		}
	}

	private void drawMenu(Graphics g) {
		int centerX = GameConfig.screenWidth / 2;
		// The footer sits 10 px above the bottom unless the screen is shorter than 110 px. In that
		// case it sits on the bottom edge.
		int footerY = GameConfig.screenHeight - 10;
		if (footerY < 100) {
			footerY = GameConfig.screenHeight;
		}
		// Items are spaced a third of the screen apart, so this offset puts the selected item at
		// centerX. Width 240, index 2: destX = -160 + 120 = -40, and item 2 is drawn at -40 + 80 *
		// 2 = 120.
		int destX = -(selectedIndex * GameConfig.screenWidth / 3) + centerX;
		// Интервал 
		int itemWidth = GameConfig.screenWidth / 3;
		// Eases scrollOffset toward destX with bigger steps when further away. No step is larger than
		// the remaining distance, so it never overshoots.
		int dist = scrollOffset - destX;
		if (dist != 0) {
			if (dist < -70) {
				scrollOffset += 30;
			} else if (dist < -50) {
				scrollOffset += 20;
			} else if (dist < -40) {
				scrollOffset += 16;
			} else if (dist < -30) {
				scrollOffset += 12;
			} else if (dist < -20) {
				scrollOffset += 8;
			} else if (dist < -10) {
				scrollOffset += 4;
			} else if (dist < -5) {
				scrollOffset += 2;
			} else if (dist < 0) {
				scrollOffset += 1;
			} else if (dist > 70) {
				scrollOffset -= 30;
			} else if (dist > 50) {
				scrollOffset -= 20;
			} else if (dist > 40) {
				scrollOffset -= 16;
			} else if (dist > 30) {
				scrollOffset -= 12;
			} else if (dist > 20) {
				scrollOffset -= 8;
			} else if (dist > 10) {
				scrollOffset -= 4;
			} else if (dist > 5) {
				scrollOffset -= 2;
			}
			// When dist is positive, one extra pixel is taken on top of the step above, so
			// positive distances close faster. dist 6 moves 3, dist 80 moves 31, and dist 1 to 5
			// moves 1. Starting at 320 with width 240 and index 0, the gap of 200 closes by 31 per
			// frame.
			if ((dist > 0)) {
				scrollOffset--;
			}
		}

		// The filled 30x10 ellipse under centerX marks the slot where the selected item comes to
		// rest.
		g.setColor(0x405808);
		int highlightY = footerY - 15;
		g.fillArc(centerX - 15, highlightY, 30, 10, 0, 360);
		g.setColor(0xb0d800);
		g.drawArc(centerX - 15, highlightY, 30, 10, 0, 360);
		for (int i = 0; i < items.length; i++) {
			TextRenderer.drawText(items[i], scrollOffset + itemWidth * i, footerY, Graphics.HCENTER | Graphics.BOTTOM, 0xffffff, 0, g);
		}
	}

	/**
	 * Returns true only when the free view handled the key.
	 */
	public final boolean keyPressed(int keyCode) {
		// In free view every key except -7 is handled here. -7 falls through to the general
		// switch, which returns to the main menu.
		if (state == 1 && keyCode != -7) {
			switch (keyCode) {
				case -1:
				case Canvas.KEY_NUM2:
					// The -1/NUM2 group and the -3/NUM4 group both give direction 1. The down and
					// right groups give direction 2.
					moveDirection = 1;
					break;
				case -3:
				case Canvas.KEY_NUM4:
					moveDirection = 1;
					break;
				case -2:
				case Canvas.KEY_NUM8:
					moveDirection = 2;
					break;
				case -4:
				case Canvas.KEY_NUM6:
					moveDirection = 2;
					break;
				case -5:
				case -6:
				case Canvas.KEY_NUM5:
					// The first confirm stops the scroll. A confirm while still goes back to the
					// main menu.
					if (moveDirection != 0) {
						moveDirection = 0;
					} else {
						state = 0;
					}
					break;
			}
			// Returning here skips the menu-navigation switch below.
			return true;
		}
		switch (keyCode) {
			case -3:
			case -1:
			case Canvas.KEY_NUM2:
			case Canvas.KEY_NUM4:
				// Selection is clamped to 0 and the last index of items, with no wrap-around.
				selectedIndex--;
				if (selectedIndex < 0) {
					selectedIndex = 0;
				}
				break;
			case -4:
			case -2:
			case Canvas.KEY_NUM6:
			case Canvas.KEY_NUM8:
				selectedIndex++;
				if (selectedIndex > (items.length - 1)) {
					selectedIndex = items.length - 1;
				}
				break;
			case -6:
			case -5:
			case Canvas.KEY_NUM5:
				switch (state) {
					case 0:
						// Each entry resets selectedIndex so the submenu opens on its first item.
						switch (selectedIndex) {
							case 0:
								selectedIndex = 0;
								state = 1;
								break;
							case 1:
								selectedIndex = 0;
								state = 4;
								break;
							case 2:
								selectedIndex = 0;
								state = 5;
								break;
							case 3:
								selectedIndex = 0;
								state = 3;
								break;
							case 4:
								selectedIndex = 0;
								state = 2;
								break;
							case 5:
								selectedIndex = 0;
								state = 6;
								break;
							case 6:
								selectedIndex = 0;
								GameConfig.state = 2;
								break;
						}
						break;
					case 2:
						state = 0;
						break;
					case 3:
						// Talk items 0 to 4 each add 1 to happiness and age, set a pose and play
						// the matching sound. The message then returns to state 3 with the cursor
						// still on the same item.
						switch (selectedIndex) {
							case 0:
								showMessage("Том сказал" + talkItems[0], 3);
								Background.tom.happiness++;
								Background.tom.age++;
								Background.tom.pose = 2;
								eatPlayer = new SoundPlayer(soundPaths[0], 1, 1);
								eatPlayer.play();
								break;
							case 1:
								showMessage("Том сказал" + talkItems[1], 3);
								Background.tom.happiness++;
								Background.tom.age++;
								Background.tom.pose = 7;
								babaPlayer = new SoundPlayer(soundPaths[1], 1, 1);
								babaPlayer.play();
								break;
							case 2:
								showMessage("Том сказал" + talkItems[2], 3);
								Background.tom.happiness++;
								Background.tom.age++;
								Background.tom.pose = 7;
								mamaPlayer = new SoundPlayer(soundPaths[2], 1, 1);
								mamaPlayer.play();
								break;
							case 3:
								showMessage("Том сказал" + talkItems[3], 3);
								Background.tom.happiness++;
								Background.tom.age++;
								Background.tom.pose = 6;
								baobaoPlayer = new SoundPlayer(soundPaths[3], 1, 1);
								baobaoPlayer.play();
								break;
							case 4:
								showMessage("Том сказал" + talkItems[4], 3);
								Background.tom.happiness++;
								Background.tom.age++;
								Background.tom.pose = 3;
								qinqinPlayer = new SoundPlayer(soundPaths[4], 1, 1);
								qinqinPlayer.play();
								break;
							case 5:
								state = 0;
								break;
						}
						break;
					case 4:
						// Food messages return to state 4. Index 5 is back.
						switch (selectedIndex) {
							case 0:
								showMessage(" " + foodItems[0] + " Вкусно", 4);
								Background.tom.age++;
								// Every food gives the same changes: +200 weight, -1 abilities, +3
								// nutrition. Only the message and pose differ.
								Background.tom.weight = Background.tom.weight + 200;
								Background.tom.abilities--;
								Background.tom.nutrition = Background.tom.nutrition + 3;
								Background.tom.pose = 10;
								break;
							case 1:
								showMessage(" " + foodItems[1] + " Нравится", 4);
								Background.tom.age++;
								Background.tom.weight = Background.tom.weight + 200;
								Background.tom.abilities--;
								Background.tom.nutrition = Background.tom.nutrition + 3;
								Background.tom.pose = 7;
								break;
							case 2:
								showMessage(" " + foodItems[2] + " Вкусно", 4);
								Background.tom.age++;
								Background.tom.weight = Background.tom.weight + 200;
								Background.tom.abilities--;
								Background.tom.nutrition = Background.tom.nutrition + 3;
								Background.tom.pose = 9;
								break;
							case 3:
								showMessage(" " + foodItems[3] + " Нравится", 4);
								Background.tom.age++;
								Background.tom.weight = Background.tom.weight + 200;
								Background.tom.abilities--;
								Background.tom.nutrition = Background.tom.nutrition + 3;
								Background.tom.pose = 11;
								break;
							case 4:
								showMessage(" " + foodItems[4] + " Потрясающе", 4);
								Background.tom.age++;
								Background.tom.weight = Background.tom.weight + 200;
								Background.tom.abilities--;
								Background.tom.nutrition = Background.tom.nutrition + 3;
								Background.tom.pose = 2;
								break;
							case 5:
								state = 0;
								break;
						}
						break;
					case 5:
						// Glasses take 200 weight and 2 nutrition and add 4 abilities. The ball
						// halves those changes to -100, -1 and +2.
						switch (selectedIndex) {
							case 0:
								showMessage(" " + playItems[0] + " Здорово", 5);
								Background.tom.age++;
								Background.tom.weight = Background.tom.weight - 200;
								Background.tom.abilities = Background.tom.abilities + 4;
								Background.tom.nutrition = Background.tom.nutrition - 2;
								Background.tom.pose = 4;
								break;
							case 1:
								showMessage(" " + playItems[1] + " Я устал", 5);
								Background.tom.age++;
								Background.tom.weight = Background.tom.weight - 100;
								Background.tom.abilities = Background.tom.abilities + 2;
								Background.tom.nutrition = Background.tom.nutrition - 1;
								Background.tom.pose = 8;
								break;
							case 2:
								state = 0;
								break;
						}
						break;
					case 6:
						// The room index passed to loadBackground equals selectedIndex.
						switch (selectedIndex) {
							case 0:
								showMessage(" " + roomItems[0], 6);
								// Changing room centres Tom and resets the scroll.
								Background.loadBackground(0);
								Background.tom.posX = GameConfig.screenWidth / 2;
								Background.scrollX = 0;
								Background.tom.pose = 0;
								break;
							case 1:
								showMessage(" " + roomItems[1], 6);
								Background.loadBackground(1);
								Background.tom.posX = GameConfig.screenWidth / 2;
								Background.scrollX = 0;
								Background.tom.pose = 0;
								break;
							case 2:
								state = 0;
								break;
						}
						break;
				}
				break;
			case -7:
				// Back from the main menu leaves the screen the same way the last main item does.
				// From states 1 to 6 it returns to the main menu without resetting selectedIndex,
				// so the cursor keeps its submenu position. State 7 ignores it.
				switch (state) {
					case 0:
						GameConfig.state = 2;
						break;
					case 1:
					case 2:
						state = 0;
						break;
					case 3:
						state = 0;
						break;
					case 4:
						state = 0;
						break;
					case 5:
						state = 0;
						break;
					case 6:
						state = 0;
						break;
				}
				break;
		}
		// Every path outside free view reports false.
		return false;
	}

	private void showMessage(String msg, int retState) {
		// The message takes over the state, and paint restores returnState after messageDuration
		// frames. selectedIndex is left unchanged.
		state = 7;
		messageTimer = 0;
		message = msg;
		returnState = retState;
	}

	/**
	 * Any key release in free view stops scrolling, so the background only scrolls while a key is
	 * held.
	 */
	public final boolean keyReleased(int keyCode) {
		switch (state) {
			case 1:
				moveDirection = 0;
				break;
		}
		return false;
	}

	public final boolean pointerPressed(int x, int y) {
		int centerX = GameConfig.screenWidth / 2;
		// Touch bands run from footerY - 30 down 80 px, which for these sizes ends at the bottom
		// edge.
		int footerY = GameConfig.screenHeight - 50;
		// In free view the screen splits into thirds. The middle third confirms, the left third
		// sends -3 (direction 1) and the right third sends -4 (direction 2).
		if (state == 1) {
			if (Collision.pointInRect(x, y, GameConfig.screenWidth / 3, 0, GameConfig.screenWidth / 3, GameConfig.screenHeight)) {
				keyPressed(-5);
			} else if (Collision.pointInRect(x, y, 0, 0, GameConfig.screenWidth / 3, GameConfig.screenHeight)) {
				keyPressed(-3);
			} else if (Collision.pointInRect(x, y, (GameConfig.screenWidth << 1) / 3, 0, GameConfig.screenWidth / 3, GameConfig.screenHeight)) {
				keyPressed(-4);
			}
		} else if (state == 2) {
			// On the stat sheet only a tap right of centerX + 40 in the bottom band confirms,
			// which goes back to the main menu.
			if (Collision.pointInRect(x, y, centerX + 40, footerY - 30, GameConfig.screenWidth, 80)) {
				keyPressed(-5);
			}
		} else {
			// An 80x80 box centred on centerX confirms. Taps to its left move the selection back
			// and taps to its right move it forward.
			if (Collision.pointInRect(x, y, centerX - 40, footerY - 30, 80, 80)) {
				keyPressed(-5);
			} else if (Collision.pointInRect(x, y, 0, footerY - 30, centerX - 40, 80)) {
				keyPressed(-3);
			} else if (Collision.pointInRect(x, y, centerX + 40, footerY - 30, GameConfig.screenWidth, 80)) {
				keyPressed(-4);
			}
		}
		// Touches are always reported as handled, even when they hit no region.
		return true;
	}

	public final void setMidlet(MIDlet mid) {}
}
