package com.igaworks.adpopcorn.activity.b;

import android.view.View;

/**
 * Click handler for its owning k. Clicks pass 1; the handler t differs only by passing 0.
 */
class u
  implements View.OnClickListener
{
  final k owner;

  u(k owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    k.access$1100(this.owner, 1);
  }
}
