#!/usr/bin/env python3
"""Build step run by Maven at generate-sources: copies the sources that are not on left-out.txt,
unpacks the AARs' classes, and compiles src/main/res with the AARs' resources through Debian's aapt
into the resource package that Robolectric loads and the R classes of the app's and libraries' packages."""
import os, re, sys, shutil, subprocess, zipfile, glob

base, target, fwres, left_out = sys.argv[1:5]
APP_PKG = 'com.core.nautical'
R_PKGS = [APP_PKG, 'app', 'app.res', 'res', 'resources', 'nautical']

def sources():
    left = set()
    for line in open(left_out, encoding='utf-8'):
        p = line.split('\t')[0].strip()
        if p and not p.startswith('#'): left.add(p)
    src, out = os.path.join(base, 'src/main/java'), os.path.join(target, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in left:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))

def unpack_aars():
    classes = os.path.join(target, 'classes'); os.makedirs(classes, exist_ok=True)
    listing = os.path.join(target, 'aar-classes.txt')
    keep = set(open(listing).read().split('\n')) if os.path.exists(listing) else set()
    for d, _, files in os.walk(classes):  # drop the classes of sources no longer built
        for f in files:
            if os.path.relpath(os.path.join(d, f), classes) not in keep: os.remove(os.path.join(d, f))
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(target, 'aar', name)
        if not os.path.exists(os.path.join(d, '.done')):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z: z.extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if (n.startswith('META-INF/') and not n.endswith('.kotlin_module')) or n.endswith('/'): continue
                            keep.add(n)
                            if not os.path.exists(os.path.join(classes, n)): z.extract(n, classes)
            open(os.path.join(d, '.done'), 'w').close()
        libs.append(d)
    open(listing, 'w').write('\n'.join(sorted(keep)))
    return libs

MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
def filter_res(libs):
    """aapt v1 can't read some aapt2-era resource forms: rewrite them (see README)."""
    macros = {}
    for d in libs:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for m in MACRO.finditer(open(f, encoding='utf-8').read()): macros[m.group(1)] = m.group(2).strip()
    def unmacro(s):
        for _ in range(5): s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        return s
    dirs = []
    for d in libs:
        if os.path.basename(d).startswith('com.android.support.'): continue  # old support library: classes only
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res): continue
        out = os.path.join(target, 'aar-res', os.path.basename(d))
        if not os.path.exists(out + '.done'):
            shutil.rmtree(out, ignore_errors=True)
            for folder in os.listdir(res):
                m = re.search(r'-v(\d+)', folder)
                if m and int(m.group(1)) > 29: continue
                os.makedirs(os.path.join(out, folder))
                for f in os.listdir(os.path.join(res, folder)):
                    src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
                    if not f.endswith('.xml'): shutil.copy(src, dst); continue
                    s = open(src, encoding='utf-8').read()
                    if folder.startswith('values'):
                        s = MACRO.sub('', s)
                        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
                        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
                        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                        s = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', s)
                    else:
                        s = s.replace('"@id/', '"@+id/')
                    open(dst, 'w', encoding='utf-8').write(unmacro(s))
            open(out + '.done', 'w').close()
        dirs.append(out)
    return dirs

def aapt(resdirs):
    fw = os.path.join(target, 'fw-extra')
    os.makedirs(os.path.join(fw, 'res', 'values'), exist_ok=True)
    open(os.path.join(fw, 'AndroidManifest.xml'), 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    # android:lStar (API 31) is the one newer framework attribute that the libraries' base values declare.
    open(os.path.join(fw, 'res', 'values', 'public.xml'), 'w').write(
        '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(fw, 'AndroidManifest.xml'), '-S', os.path.join(fw, 'res'),
         '-I', fwres, '-F', os.path.join(target, 'fw-extra.apk')])
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-I', fwres, '-I', os.path.join(target, 'fw-extra.apk'),
           '-S', os.path.join(base, 'src/main/res')]
    for d in resdirs: cmd += ['-S', d]
    if os.path.isdir(os.path.join(base, 'src/main/assets')): cmd += ['-A', os.path.join(base, 'src/main/assets')]
    gen = os.path.join(target, 'generated-sources', 'aapt'); os.makedirs(gen, exist_ok=True)
    cmd += ['-m', '-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'resources.apk')]
    run(cmd)

def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    log = [l for l in (p.stdout + p.stderr).splitlines() if 'entry count inconsistent' not in l
           and 'is beyond type entryCount' not in l and 'Package not found for resource #01010647' not in l]
    if p.returncode:
        print('\n'.join(log)); sys.exit('aapt failed')

def read_rtxt(path):
    syms = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4: syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms

def app_names():
    """(type, name) of every resource that src/main/res defines."""
    names, res = set(), os.path.join(base, 'src/main/res')
    for d, _, files in os.walk(res):
        folder = os.path.basename(d).split('-')[0]
        for f in files:
            s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            if folder != 'values': names.add((folder, f.split('.')[0]))
            names.update(('id', m) for m in re.findall(r'@\+id/(\w+)', s))
            if folder != 'values': continue
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', s):
                m = re.search(r'\bname="([^"]+)"', attrs)
                if not m: continue
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                if tag == 'item': t = (re.search(r'\btype="(\w+)"', attrs) or [None, None])[1]
                if t in ('public', 'skip', 'eat-comment', None): continue
                names.add((t, m.group(1).replace('.', '_')))
    return names

def write_r(pkg, syms, keep, out):
    by_type = {}
    for (t, n), (jt, v) in sorted(syms.items()):
        if keep((t, n)): by_type.setdefault(t, []).append((jt, n, v))
    lines = [f'package {pkg};', '', 'public final class R {']
    for t, items in by_type.items():
        lines.append(f'  public static final class {t} {{')
        for jt, n, v in items:
            lines.append(f'    public static final int[] {n} = {v};' if jt == 'int[]' else f'    public static final int {n} = {v};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *pkg.split('.'), 'R.java'); os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')

def r_classes(libs):
    out = os.path.join(target, 'generated-sources', 'r'); shutil.rmtree(out, ignore_errors=True)
    syms = read_rtxt(os.path.join(target, 'R.txt'))
    own = app_names()
    styleables = {n for t, n in own if t == 'styleable'}
    def app_keep(k):
        t, n = k
        return k in own or (t == 'styleable' and any(n.startswith(s + '_') for s in styleables))
    for pkg in R_PKGS: write_r(pkg, syms, app_keep, out)
    for d in libs:
        rt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(rt) or not os.path.getsize(rt) or not os.path.exists(man): continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        if pkg in R_PKGS: continue
        lib = set(read_rtxt(rt))
        write_r(pkg, syms, lambda k: k in lib, out)

def test_config():
    d = os.path.join(target, 'test-classes', 'com', 'android', 'tools'); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f"android_resource_apk={os.path.join(target, 'resources.apk')}\n"
        f"android_merged_manifest={os.path.join(base, 'src/main/AndroidManifest.xml')}\n"
        f"android_custom_package={APP_PKG}\n")

sources()
libs = unpack_aars()
aapt(filter_res(libs))
r_classes(libs)
test_config()
