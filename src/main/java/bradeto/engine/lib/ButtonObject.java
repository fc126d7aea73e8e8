/*
 * Holds the state of one on-screen button or sprite: position, animation frame, zoom, clip
 * windows, click state and up to five text labels. PutSprite turns the current frame of the Sprite
 * pattern into an inclusive screen-space box (x1,y1)-(x2,y2). DrawSprite calls it before drawing,
 * and type picks the clip mode: energy bars, dragged scroll lists with inertia, buttons linked to
 * a target, or plain sprites. CheckButton and CheckPos hit-test against the box left by the last
 * PutSprite, DrawSprite, Zoom or SetZoom call, so one of these must run first. The CheckButton
 * state machine shares gi.ClickButton and gi.ListFlag with the other buttons.
 */
package bradeto.engine.lib;

import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

public class ButtonObject{

    public int type = 0;
    public float x = 0;
    public float y = 0;
    /**
     * Home position set by SetButton; types 10 and 11 also use oy and ox as the upper clamp and ly
     * and lx as the lower clamp for the scrolled coordinate.
     */
    public float ox = 0;
    public float oy = 0;
    public float lx = 0;
    public float ly = 0;
    /**
     * Half the growth from zooming, added on each side of the box. Example: a 40-pixel-wide image
     * at scalex 1.5 gives zx = (60 - 40) / 2 = 10.
     */
    public float zx = 0;
    public float zy = 0;
    public float scalex = 1;
    public float scaley = 1;
    public int motion = 0;
    public float frame = 0;
    public int frmnum = 0;
    public float angle = 0;
    /**
     * Inclusive screen-space box written by PutSprite, with scroll and zoom applied and rx/ry
     * excluded.
     */
    public int x1 = 0;
    public int y1 = 0;
    public int x2 = 0;
    public int y2 = 0;
    /**
     * Extra offset added only to the drawing position, never to the box.
     */
    public float rx = 0;
    public float ry = 0;
    public float trans = 1;
    public boolean scroll = false;
    public boolean flip = false;
    public boolean show = true;
    public boolean dead = false;
    public boolean fade = true;
    public int effect = 0;
    public float layer = 0;
    /**
     * Click state: 100 idle, 102 pressed, 101 released inside (push and radio), 103 toggled on.
     */
    public int click = 100;
    public int move = 0;
    public int delay = 0;
    public int direct = 0;
    public int current = 0;
    public float speed = 0;
    public float gravity = 0;
    public int vibrate = 0;
    /**
     * Window for types 10 and 11, used both to clip drawing and to accept drags; SetLinkTo copies
     * it from the target.
     */
    public int mx1 = 0;
    public int my1 = 0;
    public int mx2 = 0;
    public int my2 = 0;
    public long timer = System.currentTimeMillis();
    /**
     * Percentage for types 5 to 9: the box side is scaled by (100 - energy) / 100 to get the
     * clipped amount.
     */
    public float energy = 100;
    public ButtonObject target = null;
    public ButtonObject radio_target = null;
    public Sprite pattern = null;
    public int number = 0;


    /**
     * Clip rectangle from SetClip; any negative corner turns clipping off, and it only applies to
     * untargeted buttons of the default draw path.
     */
    private int cx1 = -1;
    private int cy1 = -1;
    private int cx2 = -1;
    private int cy2 = -1;

    /**
     * Up to five labels, each null until a SetText call at that index creates it.
     */
    private ButtonText Text[] = new ButtonText[5];

    class ButtonText{
        String text = "";
        float x = 0;
        float y = 0;
        float size = 0;
        float red = 1;
        float green = 1;
        float blue = 1;
        int xsize = 0;
        int ysize = 0;
        int align = ButtonTextAlign.TEXT_LEFT;  /* 0:left, 1:center, 2:right */
    }

    /**
     * Drag anchor for types 10 and 11; for linked buttons, the offset from the target stored by
     * SetLinkTo.
     */
    private float mx = 0;
    private float my = 0;

    public int group = -1;
    public int index = -1;

    public float power = 0;
    public float fadevalue = 1;
    /**
     * Scroll inertia in hundredths of a pixel per draw, decayed by gravity in DrawSprite.
     */
    public float scrpower = 0;

    public Rect rect = new Rect();

    /**
     * Resets to defaults, but leaves number, group, index, power, scrpower, rect and the SetClip
     * rectangle as they were.
     */
    public void Init(){
        type = 0;
        pattern = null;
        layer = 0;
        x = 0;
        y = 0;
        ox = 0;
        oy = 0;
        mx = 0;
        my = 0;
        lx = 0;
        ly = 0;
        zx = 0;
        zy = 0;
        scalex = 1;
        scaley = 1;
        motion = 0;
        frame = 0;
        frmnum = 0;
        angle = 0;
        move = 0;
        delay = 0;
        click = 100;
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
        mx1 = 0;
        my1 = 0;
        mx2 = 0;
        my2 = 0;
        rx = 0;
        ry = 0;
        speed = 0;
        gravity = 0;
        vibrate = 0;
        direct = 0;
        current = 0;
        effect = 0;
        trans = 1;
        fadevalue = 1;
        energy = 100;
        scroll = false;
        flip = false;
        show = true;
        dead = false;
        fade = true;
        timer = System.currentTimeMillis();
        target = null;
        radio_target = null;
        // Drops the label objects, so the next SetText at each index allocates a fresh one.
        for (int i=0;i<Text.length;i++){
            Text[i] = null;
        }
    }

    /**
     * Field-by-field copy; pattern, rect, target, radio_target and the label objects are shared
     * references, so a later SetText on either object changes a shared label. energy, power and
     * scrpower are not copied.
     */
    public void CopyFrom(ButtonObject tar){
        number = tar.number;
        type = tar.type;
        pattern = tar.pattern;
        layer = tar.layer;
        x = tar.x;
        y = tar.y;
        ox = tar.ox;
        oy = tar.oy;
        lx = tar.lx;
        ly = tar.ly;
        zx = tar.zx;
        zy = tar.zy;
        mx = tar.mx;
        my = tar.my;
        rect = tar.rect;
        click = tar.click;
        gravity = tar.gravity;
        vibrate = tar.vibrate;
        scalex = tar.scalex;
        scaley = tar.scaley;
        motion = tar.motion;
        frame = tar.frame;
        frmnum = tar.frmnum;
        index = tar.index;
        group = tar.group;
        angle = tar.angle;
        speed = tar.speed;
        move = tar.move;
        delay = tar.delay;
        x1 = tar.x1;
        y1 = tar.y1;
        x2 = tar.x2;
        y2 = tar.y2;
        mx1 = tar.mx1;
        my1 = tar.my1;
        mx2 = tar.mx2;
        my2 = tar.my2;
        cx1 = tar.cx1;
        cy1 = tar.cy1;
        cx2 = tar.cx2;
        cy2 = tar.cy2;
        rx = tar.rx;
        ry = tar.ry;
        direct = tar.direct;
        current = tar.current;
        effect = tar.effect;
        trans= tar.trans;
        scroll = tar.scroll;
        flip = tar.flip;
        show = tar.show;
        dead = tar.dead;
        fade = tar.fade;
        fadevalue = tar.fadevalue;
        timer = tar.timer;
        radio_target = tar.radio_target;
        target = tar.target;
        for (int i=0;i<Text.length;i++){
            Text[i] = tar.Text[i];
        }
    }

    public void ResetTimer(){
        timer = System.currentTimeMillis();
    }

    public void SetButton(Sprite s_pat,int s_type,int s_layer,float s_x,float s_y,int s_motion){
        // Init runs first so nothing from a previous use survives, then home (ox,oy) and drag
        // anchor (mx,my) both start at the given position.
        Init();
        type = s_type;
        layer = s_layer;
        pattern = s_pat;
        motion = s_motion;
        frame = 0;
        x = s_x;
        y = s_y;
        ox = s_x;
        oy = s_y;
        mx = s_x;
        my = s_y;
        timer = System.currentTimeMillis();
    }

    /**
     * Fractional steps allow slow animation, since drawing uses (int)frame. Example with 4 frames:
     * 3.5 + 1 = 4.5 is clamped to 3.
     */
    public void AddFrame(float value){
        frame += value;
        if (frame >= pattern.Count[motion]) frame = pattern.Count[motion] - 1;
    }

    /**
     * Wraps to 0 on overrun, dropping any excess fraction.
     */
    public void AddFrameLoop(float value){
        frame += value;
        if (frame >= pattern.Count[motion]) frame = 0;
    }

    public void SubFrame(float value){
        frame -= value;
        if (frame < 0) frame = 0;
    }

    /**
     * Wraps to the last frame index when going below zero.
     */
    public void SubFrameLoop(float value){
        frame -= value;
        if (frame < 0) frame = pattern.Count[motion] - 1;
    }

    /**
     * True once frame reaches the last index, including any fraction past it.
     */
    public boolean EndFrame(){
        return (frame >= pattern.Count[motion] -1);
    }

    /**
     * Start[mot] + frame selects an animation entry, whose Sx/Sy offset places the image; Num maps
     * it to an image index whose size gives the box. On a missing pattern or an index out of range
     * it returns without touching the box.
     */
    public void PutSprite(GameInfo gi){
        int mot = motion;
        if (pattern == null) return;
        if (mot < 0 || mot >= pattern.TotalMot) return;
        int num = pattern.Start[mot] + (int)frame;
        if (num < 0 || num > pattern.TotalAni) return;
        int num2 = pattern.Num[num];
        if (num2 < 0) return;
        frmnum = num;

        // Only buttons with scroll set are moved by the camera; others stay fixed on screen.
        int scx = (int)gi.ScrollX;
        int scy = (int)gi.ScrollY;
        if (!scroll){
            scx = scy = 0;
        }

        float sx,sy;
        // Unflipped example: x = 100, Sx = 5, width 40, no zoom or scroll gives x1 = 105, x2 =
        // 144. Flipped, sx = 100 - (40 + 5) = 55, so the box mirrors to 55..94.
        if (!flip){
            sx = x + pattern.Sx[num];
            sy = y + pattern.Sy[num];
        }else{
            sx = x - (pattern.Xsize[num2] + pattern.Sx[num]);
            sy = y + pattern.Sy[num];
        }
        x1 = (int)(sx - zx - scx);
        y1 = (int)(sy - zy - scy);
        x2 = (int)(sx + zx - scx + pattern.Xsize[num2] - 1);
        y2 = (int)(sy + zy - scy + pattern.Ysize[num2] - 1);
    }

    public void DrawSprite(GL10 gl,int layernum,GameInfo gi,Font ft){
        int mot = motion;
        int offset;
        // Types 5 and 7 pass the size as the third clip amount. Example: box width 100 at energy
        // 30 gives 100 * 0.7 = 70.
        if (type == 5 || type == 7){
            PutSprite(gi);
            float size = (x2 - x1 + 1) * (1.0f - (energy / 100.0f));
            // These locals shadow the fields; the drawing position includes rx/ry and the scroll,
            // while the box from PutSprite has no rx/ry.
            int x = (int)(this.x + rx) - (scroll ? (int)gi.ScrollX : 0);
            int y = (int)(this.y + ry) - (scroll ? (int)gi.ScrollY : 0);
            if (show) pattern.PutAniRealClip(gi,x, y, mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, 0, 0, (int)size, 0);
        }else if (type == 6){ /* 横エネルギー用（左側をクリップ） */
            PutSprite(gi);
            float size = (x2 - x1 + 1) * (1.0f - (energy / 100.0f));
            int x = (int)(this.x + rx) - (scroll ? (int)gi.ScrollX : 0);
            int y = (int)(this.y + ry) - (scroll ? (int)gi.ScrollY : 0);
            if (show) pattern.PutAniRealClip(gi,x, y, mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, (int)size, 0, 0, 0);
        }else if (type == 8){ /* 縦エネルギー用（上側をクリップ） */
            PutSprite(gi);
            float size = (y2 - y1 + 1) * (1.0f - (energy / 100.0f));
            int x = (int)(this.x + rx) - (scroll ? (int)gi.ScrollX : 0);
            int y = (int)(this.y + ry) - (scroll ? (int)gi.ScrollY : 0);
            if (show){
                if (show) pattern.PutAniRealClip(gi,x, y, mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, 0, (int)size,0,0);
            }
        }else if (type == 9){ /* 縦エネルギー用（下側をクリップ） */
            PutSprite(gi);
            float size = (y2 - y1 + 1) * (1.0f - (energy / 100.0f));
            int x = (int)(this.x + rx) - (scroll ? (int)gi.ScrollX : 0);
            int y = (int)(this.y + ry) - (scroll ? (int)gi.ScrollY : 0);
            if (show){
                if (show) pattern.PutAniRealClip(gi,x, y, mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, 0, 0,0,(int)size);
            }
        }else if (type == 10){  /* 縦スクロール */
            /* 重力があるときの演算（指定レイヤーのみ） */
            if (layer == layernum && gravity >= 0.0f){
                if (gi.FirstX >= mx1 && gi.FirstY >= my1 && gi.FirstX <= mx2 && gi.FirstY <= my2){
                    if (gi.MoveY != 0){  /* 移動量あり */
                        y = (my + gi.MoveY);
                        scrpower = 0;
                        gi.ListFlag = true;
                    }else{  /* 移動量なし */
                        my = y;
                    }
                }
                /* マイナス値の場合 */
                if (scrpower < 0){
                    y += (scrpower / 100);
                    scrpower += gravity;
                    if (scrpower > 0) scrpower = 0;
                }
                /* プラス値の場合 */
                if (scrpower > 0){
                    y += (scrpower / 100);
                    scrpower -= gravity;
                    if (scrpower < 0) scrpower = 0;
                }
                // Keeps y between ly and oy.
                if (y > oy) y = oy;
                if (y < ly) y = ly;

            }
            PutSprite(gi);
            // Nothing is drawn when the box lies wholly outside the window; otherwise each clip
            // amount is how far the box passes that edge, e.g. my1 = 100, y1 = 80 clips 20 from
            // the top. The position here has no scroll taken off.
            if (x2 < mx1 || y2 < my1 || x1 > mx2 || y1 > my2) return;
            if (show) pattern.PutAniRealClip(gi,(int)(x + rx), (int)(y + ry), mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, Math.max(0, mx1 - x1), Math.max(0, my1 - y1), Math.max(0, x2 - mx2), Math.max(0, y2 - my2));
        }else if (type == 11){  /* 横スクロール */
            /* 重力があるときの演算（指定レイヤーのみ） */
            if (layer == layernum && gravity >= 0.0f){
                if (gi.FirstX >= mx1 && gi.FirstY >= my1 && gi.FirstX <= mx2 && gi.FirstY <= my2){
                    if (gi.MoveX != 0){  /* 移動量あり */
                        x = (mx + gi.MoveX);
                        scrpower = 0;
                        gi.ListFlag = true;
                    }else{  /* 移動量なし */
                        mx = x;
                    }
                }
                /* マイナス値の場合 */
                if (scrpower < 0){
                    x += (scrpower / 100);
                    scrpower += gravity;
                    if (scrpower > 0) scrpower = 0;
                }
                /* プラス値の場合 */
                if (scrpower > 0){
                    x += (scrpower / 100);
                    scrpower -= gravity;
                    if (scrpower < 0) scrpower = 0;
                }
                if (x > ox) x = ox;
                if (x < lx) x = lx;

            }
            PutSprite(gi);
            if (x2 < mx1 || y2 < my1 || x1 > mx2 || y1 > my2) return;
            if (show) pattern.PutAniRealClip(gi,(int)(x + rx), (int)(y + ry), mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, Math.max(0, mx1 - x1), Math.max(0, my1 - y1), Math.max(0, x2 - mx2), Math.max(0, y2 - my2));
        }else{
            // A linked button keeps the offset stored by SetLinkTo from its target and clips to
            // the target's window; a window whose bounds sum to zero means no clipping.
            if (target != null){
                x = target.x + mx;
                y = target.y + my;
                PutSprite(gi);
                if (show){
                    offset = target.mx1 + target.my1 + target.mx2 + target.my2;
                    if (offset == 0){
                        pattern.PutAniRealClip(gi, (int)(x + rx), (int)(y + ry), mot, (int)frame, scalex,scaley, angle, trans,effect, fade, fadevalue, 0, 0, 0, 0);
                    }else{
                        if (x2 < target.mx1 || y2 < target.my1 || x1 > target.mx2 || y1 > target.my2) return;
                        pattern.PutAniRealClip(gi, (int)(x + rx), (int)(y + ry), mot, (int)frame, scalex,scaley, angle, trans,effect, fade, fadevalue, Math.max(0, target.mx1 - x1), Math.max(0, target.my1 - y1), Math.max(0, x2 - target.mx2),  Math.max(0, y2 - target.my2));
                    }
                }
            }else{
                int x = (int)(this.x + rx) - (scroll ? (int)gi.ScrollX : 0);
                int y = (int)(this.y + ry) - (scroll ? (int)gi.ScrollY : 0);
                PutSprite(gi);
                if (show){
                    // The SetClip rectangle applies only when all four corners are non-negative.
                    if (cx1 >= 0 && cy1 >= 0 && cx2 >= 0 && cy2 >= 0){
                        pattern.PutAniRealClip(gi, x, y, mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, Math.max(0, cx1 - x1), Math.max(0, cy1 - y1), Math.max(0, x2 - cx2), Math.max(0, y2 - cy2));
                    }else{
                        pattern.PutAniRealClip(gi, x, y, mot, (int)frame, scalex,scaley, angle, trans, effect, fade, fadevalue, 0, 0, 0, 0);
                    }
                }
            }
        }
        // Labels are drawn after the sprite; each sets its font area from xsize/ysize, then puts
        // it back to 0,0 so the next label or caller starts from that value.
        if (ft != null && show){
            for (int i=0;i<Text.length;i++){
                if (Text[i]!=null && Text[i].text.length() > 0){
                    if (scroll){
                        // The box is the same for every label, so an off-screen box ends the whole
                        // method at the first label. PutSprite has already taken the scroll off it.
                        if (x2 < 0 || y2 < 0 || x1 >= gi.ScreenX || y1 >= gi.ScreenY) return;
                        ft.SetFontArea(Text[i].xsize,Text[i].ysize);
                        // Label coordinates are shifted by the scroll just as the box was.
                        ft.DrawFontOnButton(gl,gi,this,Text[i].x - gi.ScrollX, Text[i].y - gi.ScrollY, Text[i].red, Text[i].green, Text[i].blue,	Text[i].size, Text[i].text, Text[i].align);
                        ft.SetFontArea(0,0);
                    }else{
                        if (x2 < 0 || y2 < 0 || x1  >= gi.ScreenX || y1 >= gi.ScreenY) return;
                        ft.SetFontArea(Text[i].xsize, Text[i].ysize);
                        ft.DrawFontOnButton(gl,gi,this,Text[i].x, Text[i].y, Text[i].red, Text[i].green, Text[i].blue,	Text[i].size, Text[i].text, Text[i].align);
                        ft.SetFontArea(0,0);
                    }
                }
            }
        }

    }

    /**
     * Inclusive test against the box from the last PutSprite.
     */
    public boolean CheckPos(int x,int y){
        return (x >= x1 && y >= y1 && x <= x2 && y <= y2);
    }

    /**
     * Maps motion and frame to an image index; a negative sum is returned as it is.
     */
    public int GetFrame(int mot,int frm){
        int id = pattern.Start[mot] + frm;
        if (id >= 0) id = pattern.Num[id];
        return id;
    }

    /**
     * Adds to the scale, clamps at zero, recomputes zx/zy from the current image size and
     * refreshes the box. At scale 0 the old zx/zy are kept.
     */
    public void Zoom(GameInfo gi,float x,float y){
        scalex += x;
        scaley += y;
        if (scalex < 0) scalex = 0;
        if (scaley < 0) scaley = 0;
        int num = GetFrame(motion,(int)frame);

        if (num < 0 || num>= pattern.Total) return;
        float sizex = pattern.Xsize[num];
        float sizey = pattern.Ysize[num];
        if (scalex > 0) zx = ((sizex * scalex) - sizex) / 2;
        if (scaley > 0) zy = ((sizey * scaley) - sizey) / 2;
        PutSprite(gi);
    }

    /**
     * Width of the last computed box, zoom included.
     */
    public int GetXsize(){
        return (x2 - x1 + 1);
    }

    public int GetYsize(){
        return (y2 - y1 + 1);
    }

    /**
     * Same as Zoom, but sets the scale absolutely instead of adding to it.
     */
    public void SetZoom(GameInfo gi,float x,float y){
        scalex = x;
        scaley = y;
        if (scalex < 0) scalex = 0;
        if (scaley < 0) scaley = 0;
        int num = GetFrame(motion,(int)frame);

        if (num < 0 || num >= pattern.Total) return;
        float sizex = pattern.Xsize[num];
        float sizey = pattern.Ysize[num];
        if (scalex > 0) zx = ((sizex * scalex) - sizex) / 2;
        if (scaley > 0) zy = ((sizey * scaley) - sizey) / 2;
        PutSprite(gi);
    }
    /**
     * Degrees clockwise from straight up, with screen y growing downward: a target above gives
     * atan2 = -90, so 0; to the right 90; below 180; to the left 180 + 90 = 270.
     */
    public double GetAngle(float tarx,float tary){
        float dx = tarx-x;//ターゲットとの差分を算出
        float dy = tary - y;

        double deg_x = Math.atan2(dy , dx) * 180 / Math.PI + 90;//ターゲットへの角度を算出
        if(deg_x < 0){
            deg_x += 360;
        }
        return deg_x;
    }

    /**
     * Wraps the angle by one turn only, then indexes the tables in tenths of a degree, so 90.0
     * reads entry 900. At angle 0, y decreases.
     */
    public void MovebyAngle(GameInfo gi,float angle,float moving){
        if (angle < 0.0f) angle += 360.0f;
        if (angle >= 360.0f) angle -= 360.0f;
        x += GameInfo.SinTBL2[(int)(angle*10.0f)] * moving;
        y -= GameInfo.CosTBL2[(int)(angle*10.0f)] * moving;
    }

    /**
     * No target, or a target window whose bounds sum to zero, takes every touch.
     */
    private boolean InTargetWindow(float tx,float ty){
        return target == null || target.mx1 + target.my1 + target.mx2 + target.my2 == 0 || (tx >= target.mx1 && ty >= target.my1 && tx <= target.mx2 && ty <= target.my2);
    }

    /**
     * gi.ClickButton lets only one toggle, push or radio button capture a press at a time. Touches
     * outside the target window are ignored; a window whose bounds sum to zero takes every touch.
     */
    public void CheckButton(GameInfo gi,boolean touchstatus,float tx,float ty){
        // While a scroll list is being dragged, no button reacts.
        if (gi.ListFlag) return;
        // Press inside the box: 100 becomes 102 and claims gi.ClickButton, showing frame 1 on
        // two-frame patterns. Release: 101 if inside, else 100. 101 is kept until ResetButton,
        // since only 100 accepts a new press.
        if (type == 2){ /* プッシュスイッチ */
            if (click == 100 && touchstatus){
                if (InTargetWindow(tx, ty)){
                    if (!gi.ClickButton && tx >= x1 && ty >= y1 && tx <= x2 && ty <= y2){
                        gi.ClickButton = true;
                        click = 102;
                        if (pattern.Count[motion] == 2) frame = 1;
                    }
                }
            }else if (click == 102 && !touchstatus){
                if (pattern.Count[motion] == 2) frame = 0;
                if (tx >= x1 && ty >= y1 && tx <= x2 && ty <= y2){
                    click = 101;
                }else{
                    click = 100;
                }
                gi.ClickButton = false;
            }
        }else if (type == 1){ /* トグルスイッチ */
            if (touchstatus){
                if (InTargetWindow(tx, ty)){
                    if (!gi.ClickButton && tx >= x1 && ty >= y1 && tx <= x2 && ty <= y2){
                        click = 102;
                        gi.ClickButton = true;
                    }
                }
            }else if (click == 102){
                frame = (frame != 0) ? 0 : 1;  /* フレームの増減 */
                if (frame == 1){
                    click = 103;
                }else{
                    click = 100;
                }
                gi.ClickButton = false;
            }
        }else if (type == 3){ /* 単純ボタン */
            if (touchstatus){
                if (InTargetWindow(tx, ty)){
                    if (tx >= x1 && ty >= y1 && tx <= x2 && ty <= y2){
                        click = 102;
                        if (pattern.Count[motion] == 2) frame = 1;
                    }
                }
            }else if (click == 102){
                click = 100;
                if (pattern.Count[motion] == 2) frame = 0;
            }
        }else if (type == 4){ /* ラジオボタン */
            if (click == 100 && touchstatus){
                if (InTargetWindow(tx, ty)){
                    if (!gi.ClickButton && tx >= x1 && ty >= y1 && tx <= x2 && ty <= y2){
                        gi.ClickButton = true;
                        click = 102;
                    }
                }
            }else if (click == 102 && !touchstatus){
                if (tx >= x1 && ty >= y1 && tx <= x2 && ty <= y2){
                    click = 101;
                    radio_target.frame = 0;
                    frame = 1;
                }else{
                    click = 100;
                }
                gi.ClickButton = false;
            }
        }
    }

    /**
     * Hit-tests only buttons on the given layer.
     */
    public void CheckLayerButton(GameInfo gi,int layernum,boolean touchstatus,float tx,float ty){
        if (layer == layernum){
            CheckButton(gi,touchstatus,tx,ty);
        }
    }

    /**
     * Returns the button to idle with frame 0 on two-frame patterns and full opacity;
     * gi.ClickButton is left as it is.
     */
    public void ResetButton(){
        click = 100;
        if (pattern.Count[motion] == 2) frame = 0;
        trans=1;
    }

    /**
     * Example: this at (120,50) linked to btn at (100,40) stores mx 20, my 10, which DrawSprite
     * adds back to the target's position.
     */
    public void SetLinkTo(ButtonObject btn){
        mx = this.x - btn.x;
        my = this.y - btn.y;
        mx1 = btn.mx1;
        my1 = btn.my1;
        mx2 = btn.mx2;
        my2 = btn.my2;
        target = btn;
    }

    /**
     * Linked buttons report the target's number, so a group answers with one value.
     */
    public int GetOffset(){
        if (target == null){
            return number;
        }else{
            return target.number;
        }
    }

    /**
     * An out-of-range index is ignored; xsize, ysize and align keep their earlier values.
     */
    public void SetText(int index,float x,float y,float red,float green,float blue,float size,String text){
        if (index < 0 || index >= Text.length) return;

        if (Text[index] == null) Text[index] = new ButtonText();
        Text[index].x = x;
        Text[index].y = y;
        Text[index].size = size;
        Text[index].text = text;
        Text[index].red = red;
        Text[index].green = green;
        Text[index].blue = blue;

    }

    /**
     * Same as SetText, but also sets the alignment.
     */
    public void SetTextAlign(int index,float x,float y,float red,float green,float blue,float size,String text,int align){
        if (index < 0 || index >= Text.length) return;

        if (Text[index] == null) Text[index] = new ButtonText();
        Text[index].x = x;
        Text[index].y = y;
        Text[index].size = size;
        Text[index].text = text;
        Text[index].red = red;
        Text[index].green = green;
        Text[index].blue = blue;
        Text[index].align = align;

    }

    /**
     * Also sets the font area that DrawSprite applies while drawing this label.
     */
    public void SetText(int index,float x,float y,float red,float green,float blue,float size,String text,int xsize,int ysize){
        if (index < 0 || index >= Text.length) return;

        if (Text[index] == null) Text[index] = new ButtonText();
        Text[index].x = x;
        Text[index].y = y;
        Text[index].xsize = xsize;
        Text[index].ysize = ysize;
        Text[index].size = size;
        Text[index].text = text;
        Text[index].red = red;
        Text[index].green = green;
        Text[index].blue = blue;

    }

    /**
     * Corners are screen-space values compared against the box; pass any negative value to turn
     * clipping off.
     */
    public void SetClip(int x1,int y1,int x2,int y2){
        this.cx1 = x1;
        this.cy1 = y1;
        this.cx2 = x2;
        this.cy2 = y2;
    }

    /* 座標へ移動 */
    public boolean MovetoPos(GameInfo gi,float ax,float ay,float power){
        float oldx = x;
        float oldy = y;
        float angle = (float)GetAngle(ax,ay);
        MovebyAngle(gi,angle,power);
        if (oldx < x){
            if (x >= ax){
                x = ax;
            }
        }else if (oldx > x){
            if (x <= ax){
                x = ax;
            }
        }
        if (oldy < y){
            if (y >= ay){
                y = ay;
            }
        }else if (oldy > y){
            if (y <= ay){
                y = ay;
            }
        }
        return ((int)x == (int)ax && (int)y == (int)ay);
    }
}
