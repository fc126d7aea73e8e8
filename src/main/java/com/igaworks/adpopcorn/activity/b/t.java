/*
 * Click listener that calls k.access$1100 on its owner with 0 on every click.
 */
package com.igaworks.adpopcorn.activity.b;

import android.view.View;

class t
  implements View.OnClickListener
{
  final k owner;

  t(k owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    k.access$1100(this.owner, 0);
  }
}
