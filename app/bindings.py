#!/usr/bin/env python3
# Makes a ViewBinding class from each layout in src/main/res/layout, as Android's build does, into each
# package that the compiled sources import it from (FooBarBinding for foo_bar.xml). A binding whose
# source the tree already holds is not made again.
import os, re, shutil, sys
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
src, res, out = sys.argv[1], sys.argv[2], sys.argv[3]
shutil.rmtree(out, ignore_errors=True)  # no binding of a layout that is gone
view_pkg = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}

def camel(s, upper):
    p = [w for w in re.split(r'_+', s) if w]
    c = ''.join(w[:1].upper() + w[1:] for w in p)
    return c if upper else c[:1].lower() + c[1:]

def cls(e):
    t = e.get('class') if e.tag == 'view' else e.tag
    if t in ('fragment', 'androidx.fragment.app.FragmentContainerView'): return 'android.view.View'
    if t == 'merge': return 'android.view.View'
    return t if '.' in t else view_pkg.get(t, 'android.widget') + '.' + t

imports = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            for m in re.finditer(r'^import\s+([\w.]+)\.(\w+Binding)\b', open(os.path.join(d, f), encoding='utf-8').read(), re.M):
                imports.setdefault(m.group(2), set()).add(m.group(1))
        if f.endswith('Binding.java') or f.endswith('Binding.kt'):
            rel = os.path.relpath(d, src).replace(os.sep, '.')
            imports.setdefault('!' + f.rsplit('.', 1)[0], set()).add(rel)

ldir = os.path.join(res, 'layout')
# A layout included (with an id) by a layout whose binding is made gets its binding in the same packages.
changed = True
while changed and os.path.isdir(ldir):
    changed = False
    for f in sorted(os.listdir(ldir)):
        outer = camel(f[:-4], True) + 'Binding'
        opk = imports.get(outer, set()) - imports.get('!' + outer, set())
        if not opk: continue
        for e in ET.parse(os.path.join(ldir, f)).getroot().iter('include'):
            if e.get(A + 'id') and e.get('layout'):
                inner = camel(e.get('layout').split('/', 1)[1], True) + 'Binding'
                if not opk <= imports.get(inner, set()):
                    imports.setdefault(inner, set()).update(opk); changed = True
for f in sorted(os.listdir(ldir)) if os.path.isdir(ldir) else []:
    name = f[:-4]; b = camel(name, True) + 'Binding'
    pkgs = imports.get(b, set()) - imports.get('!' + b, set())
    if not pkgs: continue
    root = ET.parse(os.path.join(ldir, f)).getroot()
    merge = root.tag == 'merge'
    rtype = cls(root)
    fields = []  # (name, type, id, include-binding)
    def walk(e, top):
        i = e.get(A + 'id')
        if i and '/' in i:
            idn = i.split('/', 1)[1]
            if e.tag == 'include':
                inc = camel(e.get('layout').split('/', 1)[1], True) + 'Binding'
                fields.append((camel(idn, False), inc, idn, True, top))
            else:
                fields.append((camel(idn, False), cls(e), idn, False, top))
        for c in e: walk(c, False)
    walk(root, True)
    fields.sort(key=lambda f: f[0])  # by field name, as Android's generator orders them
    for pkg in pkgs:
        L = [f'package {pkg};', '', 'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;', 'import com.artifex.sonui.R;', '',
             f'public final class {b} implements androidx.viewbinding.ViewBinding {{', f'  private final {rtype} rootView;']
        L += [f'  public final {("" if inc else "")}{t} {n};' for n, t, _, inc, _ in fields]
        args = ', '.join([f'{rtype} rootView'] + [f'{t} {n}' for n, t, _, _, _ in fields])
        L += [f'  public {b}({args}) {{', '    this.rootView = rootView;'] + [f'    this.{n} = {n};' for n, *_ in fields] + ['  }']
        L += [f'  @Override public {rtype} getRoot() {{ return rootView; }}']
        if merge:
            L += [f'  public static {b} inflate(LayoutInflater inflater, ViewGroup parent) {{',
                  '    if (parent == null) throw new NullPointerException("parent");',
                  f'    inflater.inflate(R.layout.{name}, parent);', '    return bind(parent);', '  }']
        else:
            L += [f'  public static {b} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}',
                  f'  public static {b} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{',
                  f'    View root = inflater.inflate(R.layout.{name}, parent, false);', '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }']
        L += [f'  public static {b} bind(View rootView) {{']
        for n, t, idn, inc, top in fields:
            if top and not inc:
                L.append(f'    {t} {n} = ({t}) rootView;'); continue
            L.append(f'    View {n}View = rootView.findViewById(R.id.{idn});')
            L.append(f'    if ({n}View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.{idn}));')
            L.append(f'    {t} {n} = ' + (f'{t}.bind({n}View);' if inc else f'({t}) {n}View;'))
        L += [f'    return new {b}(' + ', '.join([f'({rtype}) rootView'] + [n for n, *_ in fields]) + ');', '  }', '}']
        d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
        open(os.path.join(d, b + '.java'), 'w').write('\n'.join(L) + '\n')
