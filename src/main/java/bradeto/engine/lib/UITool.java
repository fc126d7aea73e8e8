/*
 * Reads a binary UI asset into template button groups, then copies groups into a live list that is
 * drawn, animated and touched each frame. LoadUI must run first: it stores the GL object and
 * context, builds the sprite table with per-sprite load flags and fills one template list per
 * group. AddGroup and AddDialogGroup append copies of a template group to UIList, load the sprites
 * those copies use, and make the new layer current. Draw walks UIList in order, running each
 * group's entry animation before drawing, and Touch passes input to every live button with
 * CurrentLayer. The delete methods remove entries from UIList and reset CurrentLayer from whatever
 * button is then last.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

//---------------------------------------------------------------------------
//UI 파일로 만든 버튼 그룹을 화면에 올리고 관리하는 도구
//---------------------------------------------------------------------------
public class UITool {
	/**
	 * Fade level given to AddDialogGroup; DrawObject applies it to GameSetting.Fade only while
	 * FadeTarget is set.
	 */
	public float			UIFade = 1;
	/**
	 * Number of template groups read by LoadUI; valid group numbers for Group(int) and VisibleType
	 * run from 0 to TotalGroup-1.
	 */
	public int				TotalGroup = 0;
	/**
	 * Layer of the most recently added group, or of the last remaining button after a delete;
	 * Touch and DrawSprite receive it.
	 */
	public int				CurrentLayer = 0;
	public int				TotalSprite = 0;
	/**
	 * Template buttons per group as read from the file; they are never drawn themselves, only
	 * copied into UIList.
	 */
	public ArrayList<ArrayList<ButtonObject>> Group = new ArrayList<ArrayList<ButtonObject>>();
	/**
	 * Live buttons in draw order; the positions in this list are the indexes DrawObject and
	 * CreateListView use.
	 */
	public ArrayList<ButtonObject> UIList = new ArrayList<ButtonObject>();
	
	/**
	 * First button of a dialog group added with Fade below 1; DrawObject sets Fade to UIFade at
	 * index 0 and back to 1 when it reaches this button, so buttons before it are drawn faded.
	 */
	private ButtonObject	FadeTarget = null;
	public Sprite[]			UISprite = null;
	/**
	 * Entry animation mode per group, one of the VisibleMode values, read as a signed byte.
	 */
	public int[]			VisibleType = null;
	
	/**
	 * Parallel to UISprite and FileName; LoadSprite() skips any sprite whose flag is already true.
	 */
	private boolean[]		FileFlag = null;
	private String[]		FileName;
	private GL10			mGL = null;
	private Context			MainContext = null;
	
	/**
	 * Values of the per-group mode byte in the UI file; DrawObject picks its animation branch from
	 * these.
	 */
	static class VisibleMode {
		static final int NORMAL = 0;
		static final int ZOOM = 1;
		static final int FADE = 2;
		static final int LROTATE = 3;
		static final int RROTATE = 4;
	}
	
	//----------------------------------------------------------------------------------------------------
	//아직 로딩되지 않은 스프라이트를 모두 로딩하고 로딩되었다고 표시합니다.
	//----------------------------------------------------------------------------------------------------
	public void LoadSprite() {
		// Needs LoadUI to have run, since it uses mGL, MainContext and the arrays that LoadUI
		// creates.
		for (int i = 0; i < TotalSprite; i++) {
			if (!FileFlag[i] ) {
				UISprite[i].LoadSprite(mGL, 			//GL 객체
						MainContext, 					//컨텍스트 위치
						FileName[i]);					//파일이름 전송 
				FileFlag[i] = true;							//로딩 완료 표시
			}
		}
	}

	//----------------------------------------------------------------------------------------------------
	//원하는 gui.ui 파일을 읽어서 버튼객체를 만듦
	//----------------------------------------------------------------------------------------------------
	public void LoadUI(GL10 gl, Context context, String fname){
		byte[] data;
		int idx = 0;
		
		try {
			// Kept so sprites can be loaded later, when a group that uses them is added.
			mGL = gl;
			MainContext = context;
			
			AssetManager assets = context.getAssets();
			ParseUtil Parse = new ParseUtil();
			InputStream is = assets.open(fname);
			
			int size; 
			// The whole asset is read into one buffer whose length is taken from available().
			size = is.available(); 
			data = new byte[size];
			is.read(data);
			
			is.close();

			// Header layout: a 4-byte sprite count, then one fixed 20-byte name slot per sprite.
			TotalSprite = Parse.GetInteger(data, idx); idx += 4;
			UISprite = new Sprite[TotalSprite];
			FileFlag = new boolean[TotalSprite];
			FileName = new String[TotalSprite];
			
			for (int i = 0; i < TotalSprite; i++) {
				// The name ends at the first zero byte or after 20 bytes, so a name that fills the
				// whole slot has no terminator.
				int count = 0;
				while (count < 20 && data[idx + count] != 0) count++;
				
				byte[] name = new byte[count];
				System.arraycopy(data, idx, name, 0, name.length);	//name에 원하는 Stringz 값저장
				
				UISprite[i] = new Sprite();
				FileName[i] = new String(name);
				FileFlag[i] = false;
				// The offset always moves a full slot; a 5-byte name such as "a.png" still skips
				// 20 bytes.
				idx += 20;
			}
			
			TotalGroup = Parse.GetInteger(data, idx); idx += 4;
			VisibleType = new int[TotalGroup];
			
			// Runs across all groups, so button.index is unique in the file: if group 0 has 3
			// buttons, group 1 starts at 3.
			int count = 0;
			for (int i = 0; i < TotalGroup; i++) {
				ArrayList<ButtonObject> group = new ArrayList<ButtonObject>();
				Group.add(group);
				
				// Per group: 1 byte visible mode, 4-byte button count, then 18 four-byte integers
				// per button (72 bytes).
				VisibleType[i] = data[idx]; idx++;
				int num = Parse.GetInteger(data, idx); idx += 4;

				for (int j = 0; j < num; j++) {
					int temp;
					ButtonObject button = new ButtonObject();
					
					temp = Parse.GetInteger(data, idx); idx += 4;
					// A negative sprite number means a button with no image; all buttons with the
					// same number share one Sprite object.
					if (temp >= 0) button.pattern = UISprite[temp];
					else button.pattern = null;
					
					button.type = Parse.GetInteger(data, idx); idx += 4;
					button.layer = Parse.GetInteger(data, idx); idx += 4;
					button.x = Parse.GetInteger(data, idx); idx += 4;
					button.y = Parse.GetInteger(data, idx); idx += 4;
					button.motion = Parse.GetInteger(data, idx); idx += 4;
					button.frame = Parse.GetInteger(data, idx); idx += 4;
					button.speed = Parse.GetInteger(data, idx); idx += 4;
					button.effect = Parse.GetInteger(data, idx); idx += 4;
					// Transparency and scales are stored as percentages, so 50 in the file becomes
					// 0.5f.
					button.trans = Parse.GetInteger(data, idx) / 100f; idx += 4;
					button.energy = Parse.GetInteger(data, idx); idx += 4;
					button.scalex = Parse.GetInteger(data, idx) / 100f; idx += 4;
					button.scaley = Parse.GetInteger(data, idx) / 100f; idx += 4;
					// Only the exact value 1 makes the button visible.
					button.show = Parse.GetInteger(data, idx) == 1; idx += 4;
					button.rect.left = Parse.GetInteger(data, idx); idx += 4;
					button.rect.top = Parse.GetInteger(data, idx); idx += 4;
					button.rect.right = Parse.GetInteger(data, idx); idx += 4;
					button.rect.bottom = Parse.GetInteger(data, idx); idx += 4;

					//변수 초기화
					button.index = count++;
					// The position from the file is also kept in ox and oy.
					button.ox = button.x;
					button.oy = button.y;
					button.scroll = false;
					button.fade = true;
					
					//런타임시의 값세팅
					if (VisibleType[i] == VisibleMode.FADE) {
						button.trans = 0;
					} else if (VisibleType[i] == VisibleMode.ZOOM) {
						button.power = 0;
						button.scaley = 0;
						button.scalex = 0;
						button.delay = 0;
						button.speed = 0.1f;
					} else if (VisibleType[i] == VisibleMode.LROTATE || VisibleType[i] == VisibleMode.RROTATE) {
						button.scaley = 0;
						button.scalex = 0;				
						button.delay = 1;
					}
					
					group.add(button);
				}
			}
		} catch (IOException e) {
			// On a read error the fields set before the failure stay as they are and later groups
			// are not built.
			e.printStackTrace();
		}
	}
	
	//----------------------------------------------------------------------------------------------------
	//지정한 그룹의 버튼 목록을 반환합니다.
	//----------------------------------------------------------------------------------------------------
	public ArrayList<ButtonObject> Group(int n) {
		// Throws IndexOutOfBoundsException when n is not below the number of groups added by
		// LoadUI.
		return Group.get(n);
	}
	
	//----------------------------------------------------------------------------------------------------
	//해당 스프라이트가 아직 로딩되지 않았으면 로딩합니다.
	//----------------------------------------------------------------------------------------------------
	private void LoadSprite(Sprite pattern) {
		// Matches by object identity against the UI sprite table; a sprite that is not in the
		// table, or null, is left alone.
		for (int i = 0; i < TotalSprite; i++) {
			if (pattern == UISprite[i]) {
				if (!FileFlag[i]) {				
					UISprite[i].LoadSprite(mGL, 			//GL 객체 //
										   MainContext, 	//컨텍스트 위치  //
										   FileName[i]);	//파일이름 전송 //
				}
				return;
			}
		}
	}
	
	//----------------------------------------------------------------------------------------------------
	//gui파일에서 만들어진 데이타 그룹들을 장면에 추가해주는 코드
	//----------------------------------------------------------------------------------------------------
	public void AddGroup(int Num, int Layer) {
		// Each copy is appended, so UIList.get(start) is always the copy just added; its layer and
		// group are replaced so the delete methods can find it. Because templates are copied, the
		// same group can be added more than once.
		int start = UIList.size();
		
		for (int i = 0; i < Group(Num).size(); i++) {
			ButtonObject tempbutton = new ButtonObject();
			tempbutton.CopyFrom(Group(Num).get(i));

			LoadSprite(tempbutton.pattern);
			UIList.add(tempbutton);
				
			UIList.get(start).layer = Layer;
			UIList.get(start).group = Num;
			start++;
		}
		// The new group's layer becomes the one that Touch and DrawSprite treat as current.
		CurrentLayer = Layer;
	}
	
	/**
	 * Works like AddGroup, and with Fade below 1 also dims what lies behind it: for Fade 0.5,
	 * buttons earlier in UIList are drawn at 0.5 and the dialog from its first button on at 1.
	 */
	public void AddDialogGroup(int Num, int Layer, float Fade) {
		int start = UIList.size();
		
		for (int i = 0; i < Group(Num).size(); i++) {
			ButtonObject tempbutton = new ButtonObject();
			tempbutton.CopyFrom(Group(Num).get(i));

			LoadSprite(tempbutton.pattern);
			UIList.add(tempbutton);
				
			UIList.get(start).layer = Layer;
			UIList.get(start).group = Num;
			// Only the group's first button becomes the target, so drawing switches back to full
			// fade from that point on.
			if (i == 0 && Fade < 1) FadeTarget = UIList.get(start);
			
			start++;
		}
		
		CurrentLayer = Layer;
		UIFade = Fade;
	}		
	
	//----------------------------------------------------------------------------------------------------
	//마지막으로 추가된 그룹을 삭제합니다.
	//----------------------------------------------------------------------------------------------------
	public void DeleteLastGroup(GameInfo setting) {
		// Removes the trailing run of buttons whose group and layer match the last button,
		// stopping at the first mismatch, so an earlier copy of the same group stays; CurrentLayer
		// then comes from the new last button, or 0.
		if (UIList.size() <= 0) return;
		
		int group = UIList.get(UIList.size()-1).group;
		int layer = (int) UIList.get(UIList.size()-1).layer;
		
		for (int i = UIList.size()-1; i >= 0; i--) {
			if (UIList.get(i).group == group && UIList.get(i).layer == layer) {
				// Removing the fade target restores full fade, since DrawObject would no longer
				// switch it back to 1.
				if (FadeTarget == UIList.get(i)) {
					FadeTarget = null;
					setting.Fade = 1;
				}
				UIList.remove(i);
			} else {
				break;
			}
		}
		
		//현재 레이어 설정 
		if (UIList.size() > 0) CurrentLayer = (int) UIList.get(UIList.size()-1).layer;
		else CurrentLayer = 0;		
	}
	
	/**
	 * Unlike DeleteLastGroup, removes every matching button anywhere in the list; walking backward
	 * keeps removals from shifting entries not yet visited.
	 */
	public void DeleteGroup(GameInfo Setting, int group, int layer) {
		if (UIList.size() <= 0) return;
		
		for (int i = UIList.size()-1; i >= 0; i--) {
			if (UIList.get(i).group == group && UIList.get(i).layer == layer) {
				if (FadeTarget == UIList.get(i)) {
					FadeTarget = null;
					Setting.Fade = 1;
				}

				UIList.remove(i);
			}
		}
		
		//현재 레이어 설정 
		if (UIList.size() > 0) CurrentLayer = (int) UIList.get(UIList.size()-1).layer;
		else CurrentLayer = 0;		
	}	
	
	/**
	 * Empties the live list and clears the fade target; the templates in Group and the loaded
	 * sprites stay.
	 */
	public void DeleteAll(GameInfo setting) {
		FadeTarget = null;
		
		for (int i = UIList.size()-1; i >= 0; i--) {
			UIList.remove(i);
		}
		CurrentLayer = 0;		
	}
	
	/**
	 * Runs once per button per frame: it updates fade, advances the group's entry animation, then
	 * draws.
	 */
	public void DrawObject(int i, GL10 gl, GameInfo GameSetting, Font sysfont) {	
		//-------------------------------------------------------------------------------------------------
		//오브젝트 애니메이션 (그룹전체의 설정에대한)
		//-------------------------------------------------------------------------------------------------
		if (i == 0 && FadeTarget != null) GameSetting.Fade = UIFade;
		if (FadeTarget == UIList.get(i)) GameSetting.Fade = 1;
		
		//페이드가 적용되지 않은 상태에서만 그룹 애니메이션 처리
		if (GameSetting.Fade == 1 && UIList.get(i).group >= 0) { 
			// Buttons with a negative group skip animation; otherwise the mode comes from the
			// group the button was copied from.
			final int mode = VisibleType[UIList.get(i).group];
			if (mode == VisibleMode.FADE) {
				// At 0.03 per frame the button goes from transparent to opaque in 34 frames.
				UIList.get(i).trans += 0.03f;
				if (UIList.get(i).trans >= 1) UIList.get(i).trans = 1;
				
			} else if (mode == VisibleMode.ZOOM) {
				// Speed is the wobble size: power climbs by 0.1 a frame toward 1 while X and Y
				// scale swing in opposite directions. Delay steps 15, so every 12 frames speed
				// drops 0.03; from 0.1 it goes 0.07, 0.04, 0.01 and then below 0, which ends the
				// wobble at scale 1 after 48 frames.
				if (UIList.get(i).speed > 0) {
					if (UIList.get(i).power < 1) UIList.get(i).power += 0.1f;
					UIList.get(i).SetZoom(GameSetting, UIList.get(i).power + GameInfo.SinTBL[UIList.get(i).delay % 180] * UIList.get(i).speed, UIList.get(i).power - GameInfo.SinTBL[UIList.get(i).delay % 180] * UIList.get(i).speed);
					
					UIList.get(i).delay += 15;
					if (UIList.get(i).delay % 180 == 0) {
						UIList.get(i).speed -= 0.03f;
						if (UIList.get(i).speed < 0) {
							UIList.get(i).SetZoom(GameSetting, 1, 1);
							UIList.get(i).delay = 0;
							UIList.get(i).speed = 0;
						}
					}
				}
			} else if (mode == VisibleMode.LROTATE) {
				// Delay goes 1, 6, … 86, then 91 ends the spin, so the button grows from the table
				// values and turns 20 units a frame for 18 frames before resetting to scale 1 and
				// angle 0.
				if (UIList.get(i).delay > 0) {
					UIList.get(i).SetZoom(GameSetting, GameInfo.SinTBL[UIList.get(i).delay], GameInfo.SinTBL[UIList.get(i).delay]);
					UIList.get(i).angle -= 20;
					
					UIList.get(i).delay += 5;
					if (UIList.get(i).delay >= 90) {
						UIList.get(i).SetZoom(GameSetting, 1, 1);
						UIList.get(i).delay = 0;
						UIList.get(i).angle = 0;
					}
				}		
			} else if (mode == VisibleMode.RROTATE) {
				// Same timing as LROTATE, but turning the other way.
				if (UIList.get(i).delay > 0) {
					UIList.get(i).SetZoom(GameSetting, GameInfo.SinTBL[UIList.get(i).delay], GameInfo.SinTBL[UIList.get(i).delay]);
					UIList.get(i).angle += 20;
					
					UIList.get(i).delay += 5;
					if (UIList.get(i).delay >= 90) {
						UIList.get(i).SetZoom(GameSetting, 1, 1);
						UIList.get(i).delay = 0;
						UIList.get(i).angle = 0;
					}
				}
			}
		}
			
		// Every button is drawn whether or not it animated this frame.
		UIList.get(i).DrawSprite(gl, CurrentLayer, GameSetting, sysfont);
	}
	
	//----------------------------------------------------------------------------------------------------
	//--화면 전체의 버튼객체를 찍어줌
	//----------------------------------------------------------------------------------------------------
	public void Draw(GL10 gl, GameInfo GameSetting, Font sysfont) {				
		// Buttons are drawn in list order, so groups added later are drawn after earlier ones.
		for (int i = 0; i < UIList.size(); i++) {
			DrawObject(i, gl, GameSetting, sysfont);
		}
	}

	//----------------------------------------------------------------------------------------------------
	//--리스트박스 추가 (방향 10: 세로, 11: 가로), 첫 항목의 UIList 인덱스를 반환
	//----------------------------------------------------------------------------------------------------
	public int CreateListView(GameInfo GameSetting,
								ButtonObject button, 		//리스트가 놓일 영역 버튼
							    Sprite Characters,			//그려질 캐릭터
							    int dir, 					//방향
							    int motion, 				//모션
							    int frame,					//프레임
							    int num,					//항목 개수
							    int Gravity,
							    int distance) {				//항목 간격 (0이면 프레임 크기)
		
		// Items are placed from the size and offset of the chosen frame.
		LoadSprite(Characters);
		// Position of the first item in UIList, returned even when nothing is added.
		int index = UIList.size();
		int framenum = Characters.GetFrame(motion, frame);
		int xs = Characters.Xsize[Characters.Num[framenum]];
		int ys = Characters.Ysize[Characters.Num[framenum]];
		int sx = Characters.Sx[framenum];
		int sy = Characters.Sy[framenum];
		int dx, dy, endx, endy;
		int ds;
		
		// Direction 10 stacks items down from the rect's top, centred across it; direction 11
		// lines them up from the left edge, centred vertically; any other direction adds nothing.
		// For example, with left 100, right 300, width 50 and offset 0, a vertical list gets dx
		// 175.
		if (dir == 10) {
			if (distance == 0) ds = ys;
			else ds = distance;

			dx = button.rect.left + (button.rect.right - button.rect.left - xs) / 2 - sx;
			dy = button.rect.top - sy;
			
		} else if (dir == 11) {
			if (distance == 0) ds = xs;
			else ds = distance;
			
			dx = button.rect.left - sx;
			dy = button.rect.top + (button.rect.bottom - button.rect.top - ys) / 2 - sy;
		} else return index;
		
		// Far edge of the last item on each axis: with dy 10, height 40, offset 0, step 40 and 5
		// items, endy is 210.
		endx = dx + (xs + sx) + ds * (num-1);		
		endy = dy + (ys + sy) + ds * (num-1);
		
		for (int i = 0; i < num; i++) {		
			ButtonObject temp = new ButtonObject();
			
			if (dir == 10) {
				temp.SetButton(Characters, dir, (int) button.layer, dx, dy + ds * i, motion);
			} else if (dir == 11) {
				temp.SetButton(Characters, dir, (int) button.layer, dx + ds * i, dy, motion);
			}	
			
			temp.number = i;
			temp.gravity = Gravity;
			temp.group = button.group;
			
			// The rect becomes the item's bounds.
			temp.mx1 = button.rect.left;
			temp.my1 = button.rect.top;
			temp.mx2 = button.rect.right;
			temp.my2 = button.rect.bottom;
			temp.frame = frame;

			// lx is the x at which the list's end meets the right bound: with bound 300, endx 400
			// and x 100, lx is 0. Gravity becomes -1 when either axis fits inside the rect.
			if (endx > temp.mx2) {
				temp.lx = temp.mx2 - (endx - temp.x);
			} else temp.gravity = -1; //무브 하지 않아도 될시.

			if (endy > temp.my2) {
				temp.ly = temp.my2 - (endy - temp.y);
			} else temp.gravity = -1; //무브 하지 않아도 될시.
						
			UIList.add(temp);
		}
		
		return index;
	}
	
	/**
	 * Every live button gets the event along with CurrentLayer.
	 */
	public void Touch(GameInfo Setting, int x, int y, boolean touch) {
		for (int i = 0; i < UIList.size(); i++) {
			UIList.get(i).CheckLayerButton(Setting, CurrentLayer, touch, x, y);
		}
	}
	
	/**
	 * Returns the first match in list order, so when a group was added twice the earlier copy
	 * wins, and null when nothing matches.
	 */
	public ButtonObject Get(int layer, int index) {
		for (int i = 0; i < UIList.size(); i++) {
			if (UIList.get(i).layer == layer && UIList.get(i).index == index) return UIList.get(i);
		}
		return null;
	}
}
